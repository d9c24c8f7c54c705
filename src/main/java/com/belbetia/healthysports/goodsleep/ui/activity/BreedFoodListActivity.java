/*
 * Shows a paged list of foods, either fetched from a server category or handed over ready-made in
 * the launching intent. initData picks the source from the "id" extra: a non-zero id fetches pages
 * through getFoodData, and zero takes a BreedFoodListBean from the "params" extra. Both paths meet
 * in showFoodList. It creates the adapter on the first non-empty page, appends later pages and
 * advances mPage, and the adapter's load-more callback calls getFoodData again. Tapping a row
 * opens BreedFoodListDetailActivity with that row's item.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedFoodListBean;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedFoodListRootBean;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.breed.BreedFoodListAdapter;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.Map;

public class BreedFoodListActivity extends BaseTitleActivity {

    @BindView(R.id.rlv_foods_list)
    RecyclerView foodsRlv;
    @BindView(R.id.rl_bg)
    RelativeLayout titleBg;
    private static final String TAG = "BreedFoodListActivity";
    BreedFoodListAdapter foodListAdapter;
    /**
     * Wraps foodsRlv in initData so that an empty-state view can replace the list when no foods
     * arrive.
     */
    XLoadingView xLoadingView;
    /**
     * Category id from the "id" extra; 0 means no fetch, and the list comes from the intent
     * instead.
     */
    private int mId;
    /**
     * Next page to request, starting at 1; showFoodList raises it only after a page is shown and
     * more pages remain.
     */
    private int mPage = 1;

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        xLoadingView = XLoadingView.wrap(foodsRlv);
        titleBg.setBackgroundColor(getResources().getColor(R.color.white));
        // The "params" extra carries a String title when an id is present and a BreedFoodListBean
        // when it is not, so callers must match its type to the id.
        mId = getIntent().getIntExtra("id",0);
        if(mId!=0) {
            String title = getIntent().getStringExtra("params");
            titleTv.setText(title);
            getFoodData(mId);
        }else {
            titleTv.setText("食物列表");
            BreedFoodListBean foodListBean = (BreedFoodListBean) getIntent().getSerializableExtra("params");
            showFoodList(foodListBean);
        }
        foodsRlv.setLayoutManager(new LinearLayoutManager(this));
        foodsRlv.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.divider), 1));
    }

    private void getFoodData(int id) {
        // The dialog cannot be cancelled and is dismissed in both callbacks, so every request ends
        // with exactly one dismiss.
        XLoadingDialog.with(this).setCanceled(false)
                .setOrientation(LinearLayout.VERTICAL)
                .setBackgroundColor(getResources().getColor(R.color.white))
                .setMessageColor(getResources().getColor(R.color.colorPrimary))
                .setMessage("获取中...")
                .show();
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("cate_id", id);
        // Requests page mPage with 15 items per page; mPage is only read here, and showFoodList
        // advances it once the page has been shown.
        parameter.put("page", mPage);
        parameter.put("pageSize", 15);
        XHttp.obtain().get("https://food-service.example/pregnant/foods_list", parameter, new HttpCallBack<BreedFoodListRootBean>() {
            @Override
            public void onSuccess(BreedFoodListRootBean result) {
                XLoadingDialog.with(BreedFoodListActivity.this).dismiss();
                Log.i(TAG, "result=" + result);
                if (result != null && result.getData() != null) {
                    showFoodList(result.getData());
                } else {
                    showTips("没有查询到食物数据！");
                    xLoadingView.showEmpty();
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failure closes the dialog and shows the error view on the first load, or the
                // load-more error footer once pages are shown.
                Log.i(TAG, "result error=" + msg);
                XLoadingDialog.with(BreedFoodListActivity.this).dismiss();
                if (foodListAdapter == null) {
                    xLoadingView.showError();
                } else {
                    foodListAdapter.showLoadError();
                }
            }
        });

    }


    /**
     * A null bean, null data or an empty data list all end the same way: a tip and the empty view,
     * with the adapter left untouched.
     */
    private void showFoodList(BreedFoodListBean foodListBean) {
        if (foodListBean != null && foodListBean.getData() != null) {
            if (foodListBean.getData().size() > 0) {
                if(foodListAdapter==null){
                    foodListAdapter = new BreedFoodListAdapter(this, foodsRlv,foodListBean.getData());
                    foodsRlv.setAdapter(foodListAdapter);
                }else {
                    foodListAdapter.addAll(foodListBean.getData());
                }
                // With last_page 3, for example: page 1 leaves mPage at 2 and enables load more,
                // page 2 leaves it at 3, and page 3 fails the test and shows load complete.
                if (mPage < foodListBean.getLast_page()) {
                    foodListAdapter.isLoadMore(true);
                    mPage += 1;
                } else {
                    foodListAdapter.showLoadComplete();
                }
                // The listeners are set again on every page; retry and load more both request the
                // current mPage.
                foodListAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
                    @Override
                    public void onRetry() {
                        getFoodData(mId);
                    }

                    @Override
                    public void onLoadMore() {
                        getFoodData(mId);
                    }
                });
                foodListAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        Intent intent = new Intent(BreedFoodListActivity.this, BreedFoodListDetailActivity.class);
                        // The row item is sent under "params", and the detail screen reads it back
                        // as a BreedFoodListRootData.
                        intent.putExtra("params", foodListAdapter.getItem(pos));
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });
            } else {
                showTips("没有查询到食物数据！");
                xLoadingView.showEmpty();
            }
        } else {
            showTips("没有查询到食物数据！");
            xLoadingView.showEmpty();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_breed_food_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
