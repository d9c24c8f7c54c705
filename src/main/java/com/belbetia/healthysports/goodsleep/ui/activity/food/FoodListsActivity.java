/*
 * Lists the foods of one tag from a FoodListBean passed in the intent under foodList, and opens a
 * food's details when a row is tapped. initData fills the header and the list. A tap reads that
 * row's FoodListData id, and obtainFoodDetail fetches the detail over HTTP. It then starts
 * FoodDetailActivity with the result under foodDetail, the key that screen reads. Without the
 * extra, the screen shows a tip and closes.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.food;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.food.FoodDetailBean;
import com.belbetia.healthysports.goodsleep.bean.food.FoodListBean;
import com.belbetia.healthysports.goodsleep.bean.food.FoodListData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.FoodDetailAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.util.HashMap;
import java.util.Map;

public class FoodListsActivity extends BaseTitleActivity {
    private static final String TAG = "FoodListsActivity";

    @BindView(R.id.rl_bg)
    RelativeLayout titleBg;
    @BindView(R.id.rlv_food_details)
    RecyclerView foodDetailsRlv;
    @BindView(R.id.tv_food_name)
    TextView foodNameTv;
    @BindView(R.id.tv_food_content)
    TextView foodContentTv;
    /**
     * Kept as a field so the click listener can read rows back through getItem.
     */
    private FoodDetailAdapter detailAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_food_list;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        titleTv.setText("食物榜单");
        titleBg.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        foodDetailsRlv.setLayoutManager(new LinearLayoutManager(this));
        // Adds a divider of thickness 1 in the divider colour between rows.
        foodDetailsRlv.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.divider),1));
        //获取跳转的页面传过来的参数
        FoodListBean data = (FoodListBean) getIntent().getSerializableExtra("foodList");
        if (data != null) {
            foodNameTv.setText(data.getTagsDesc().getTitle());
            // A null or empty description hides its text view; setText below still runs, so the
            // view holds the value even while it is gone.
            if(data.getTagsDesc().getDesc()==null||data.getTagsDesc().getDesc().isEmpty()){
                foodContentTv.setVisibility(View.GONE);
            }
            foodContentTv.setText(data.getTagsDesc().getDesc());
            //设置数据
            detailAdapter = new FoodDetailAdapter(this, foodDetailsRlv, data.getData());
            foodDetailsRlv.setAdapter(detailAdapter);
            detailAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //跳转食物详细
                    FoodListData item = detailAdapter.getItem(position);
                    int id = item.getId();
                    // The fetch is asynchronous, so navigation happens later in its callback, not
                    // here.
                    obtainFoodDetail(id);
                }
            });
        } else {
            showTips("没有数据");
            finish();
        }

    }

    //获取食物详细 id
    private void obtainFoodDetail(int id) {
        // The food id is sent as the food_id parameter of a GET request.
        Map<String, Object> body = new HashMap<>();
        body.put("food_id", id);
        String url = "https://food-api.example/sleep/foods_detail";
        XHttp.obtain().get(url, body, new HttpCallBack<FoodDetailBean>() {
            @Override
            public void onSuccess(FoodDetailBean bean) {
                Log.e(TAG, "onSuccess=" + bean);
                // A null bean only shows a toast; a bean with null data still opens the detail
                // screen, which then shows its own tip and finishes.
                if (bean != null) {
                    //跳转页面
                    Intent intent = new Intent(FoodListsActivity.this, FoodDetailActivity.class);
                    intent.putExtra("foodDetail", bean.getData());
                    startActivity(intent);
                    // Replaces the default transition with a slide from the right for this start.
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                } else {
                    ToastUtils.show(FoodListsActivity.this, "没有数据");
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed request is logged and shown as a toast; the list stays as it was, so the
                // row can be tapped again.
                Log.e(TAG, "onFailed=" + msg);
                ToastUtils.show(FoodListsActivity.this, "加载失败，请重试");

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
