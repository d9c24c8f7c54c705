/*
 * Food lookup screen. initData adds four fixed tabs and a 3-column grid, then loads food
 * categories from foods_category_list into a BreedFoodAdapter. Tapping a category opens
 * BreedFoodListActivity with the category name as "params" and its id as "id". Tapping one of the
 * four rating rows picks a type from 0 to 3. That type is sent to foods_list with a species id
 * taken from the selected tab, and the returned data goes as "params" with id 0 to the same list
 * activity. Both requests show the same loading dialog, which cannot be cancelled, and a failed
 * request is only logged.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedFoodBean;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedFoodData;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedFoodListRootBean;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.breed.BreedFoodAdapter;
import com.google.android.material.tabs.TabLayout;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BreedEatActivity extends BaseTitleActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rlv_foods)
    RecyclerView foodsRlv;
    private static final String TAG = "BreedEatActivity";
    /**
     * Holds the rating chosen by the last tapped row, from 0 to 3. It is set before each query, so
     * its starting value is never sent.
     */
    private int foodTypeId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.rl_bg)
    RelativeLayout titleBg;

    @OnClick({R.id.ll_eat_ok,R.id.ll_eat_small,R.id.ll_eat_warning,R.id.ll_eat_not})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.ll_eat_ok:
                // Each row maps to one type: ll_eat_ok gives 0, ll_eat_small 1, ll_eat_warning 2
                // and ll_eat_not 3.
                foodTypeId=0;
                break;
            case R.id.ll_eat_small:
                foodTypeId=1;
                break;
            case R.id.ll_eat_warning:
                foodTypeId=2;
                break;
            case R.id.ll_eat_not:
                foodTypeId=3;
                break;
        }
        // species id is the selected tab position, counted from 1
        getFoodData(foodTypeId,tabLayout.getSelectedTabPosition()+1);
    }

    private void getFoodData(int type,int speciesId) {
        XLoadingDialog.with(this).setCanceled(false)
                .setOrientation(1)
                .setBackgroundColor(getResources().getColor(R.color.white))
                .setMessageColor(getResources().getColor(R.color.colorPrimary))
                .setMessage("获取中...")
                .show();
        Map<String, Object> args = new HashMap<>();
        args.put("page", 1);
        args.put("pageSize", 30);
        args.put("type", type);
        // TabLayout selects the first tab added, so the position is 0 to 3 and species_id is 1 to
        // 4. For example, the third tab sends species_id 3.
        args.put("species_id", speciesId);
        XHttp.obtain().get("https://api.service.example/pregnant/foods_list", args, new HttpCallBack<BreedFoodListRootBean>() {
            @Override
            public void onSuccess(BreedFoodListRootBean result) {
                XLoadingDialog.with(BreedEatActivity.this).dismiss();
                Log.i(TAG, "result=" + result);
                // A null reply or null data shows a tip instead of opening the list.
                if (result != null&&result.getData()!=null) {
                    Intent intent = new Intent(BreedEatActivity.this, BreedFoodListActivity.class);
                    // The whole data object goes into the Intent, so its type has to fit a
                    // putExtra overload. id 0 is sent in place of a category id.
                    intent.putExtra("params", result.getData());
                    intent.putExtra("id", 0);
                    startActivity(intent);
                    BreedEatActivity.this.overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
                } else {
                    showTips("没有查询到食物数据！");
                }
            }

            @Override
            public void onFailed(String result) {
                Log.i(TAG, "result error=" + result);
                XLoadingDialog.with(BreedEatActivity.this).dismiss();
            }
        });
    }

    @Override
    public void initData() {
        titleTv.setText("能不能吃");

        titleBg.setBackgroundColor(getResources().getColor(R.color.white));

        // Tab i gets tabTitles[i], so tab positions follow the array order that speciesId is based
        // on. The loop bound 4 equals the array length.
        String[] tabTitles=new String[]{"孕期","坐月子","哺乳期","婴幼儿"};
        for(int i=0;i<4;i++){
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }
        foodsRlv.setLayoutManager(new GridLayoutManager(this,3));
        // The overload with no arguments loads the category grid. It is separate from the query by
        // type and species that the rating rows start.
        getFoodData();


    }
    private void getFoodData(){
        XLoadingDialog.with(this).setCanceled(false)
                .setOrientation(1)
                .setBackgroundColor(getResources().getColor(R.color.white))
                .setMessageColor(getResources().getColor(R.color.colorPrimary))
                .setMessage("获取中...")
                .show();
        // null args sends the request with no query parameters.
        XHttp.obtain().get("https://api.service.example/pregnant/foods_category_list", null, new HttpCallBack<BreedFoodBean>() {
            @Override
            public void onSuccess(BreedFoodBean result) {
                XLoadingDialog.with(BreedEatActivity.this).dismiss();
                Log.i(TAG, "result=" + result);
                if (result != null&&result.getData()!=null) {
                    showFood(result.getData());
                } else {
                    showTips("没有查询到食物数据！");
                }
            }

            @Override
            public void onFailed(String result) {
                Log.i(TAG, "result error=" + result);
                XLoadingDialog.with(BreedEatActivity.this).dismiss();
            }
        });
    }
private List<Fragment>fragments=new ArrayList<>();
    private void showFood(List<BreedFoodData>names) {
        // final so the click listener can read items back from the adapter by position.
        final BreedFoodAdapter breedFoodAdapter=new BreedFoodAdapter(this,foodsRlv,names);
        foodsRlv.setAdapter(breedFoodAdapter);
        breedFoodAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BreedFoodData item= breedFoodAdapter.getItem(position);
                Intent intent = new Intent(BreedEatActivity.this, BreedFoodListActivity.class);
                // A category passes its name and real id, while a rating query passes the fetched
                // list with id 0.
                intent.putExtra("params", item.getName());
                intent.putExtra("id", item.getId());
                startActivity(intent);
                BreedEatActivity.this.overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breed_eat;
    }

    @Override
    public void initView() {

    }
}
