/*
 * Shows a two-pane food ranking screen, with category tags on the left and the rankings for the
 * selected tag on the right. initData fills both lists with local placeholder rows, then
 * obtainFoodData loads the real tags. On success the first tag is selected and its children become
 * the ranking rows. Tapping a tag moves the selection tracked by foodMenuPos and swaps in that
 * tag's children. Once server rows are shown (rankingFromServer), tapping a ranking fetches its
 * food list and opens FoodListsActivity with it.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.food;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.food.FoodListRoot;
import com.belbetia.healthysports.goodsleep.bean.food.FoodMenuBean;
import com.belbetia.healthysports.goodsleep.bean.food.FoodMenuData;
import com.belbetia.healthysports.goodsleep.bean.food.FoodMenuRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.FoodMenuAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.FoodRankingAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 食物排行榜
 */
public class FoodRankingActivity extends BaseTitleActivity {

    private static final String TAG = "FoodRankingActivity";
    /**
     * Wraps foodListRlv so obtainFoodData can switch it between content and error views; its retry
     * button calls obtainFoodData again.
     */
    XLoadingView xLoadingView;

    @BindView(R.id.rlv_food_menu)
    RecyclerView foodMenuRlv;

    @BindView(R.id.rlv_food_list)
    RecyclerView foodListRlv;

    @BindView(R.id.rl_bg)
    RelativeLayout titleBg;

    FoodMenuAdapter menuAdapter;
    FoodRankingAdapter rankingAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_food_ranking;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Index of the tag row whose select flag is set. The tag click handler clears that row before
     * marking the new one, so it must always point at the row currently shown as selected.
     */
    private int foodMenuPos = 0;

    /** True once the ranking list holds rows from the server rather than placeholders. */
    private boolean rankingFromServer = false;

    @Override
    public void initData() {
        // Must be created before obtainFoodData runs, because both of that request's callbacks
        // call methods on xLoadingView.
        xLoadingView = XLoadingView.wrap(foodListRlv);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtainFoodData();
            }
        });
        titleTv.setText("食物排行榜");
        titleBg.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        foodMenuRlv.setLayoutManager(new LinearLayoutManager(this));
        foodListRlv.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new FoodMenuAdapter(this, this.foodMenuRlv, foodMenuData());
        foodMenuRlv.setAdapter(this.menuAdapter);
        menuAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Clears the old selection before setting the new one. If the same tag is tapped
                // again, the flag is cleared and then set on the same item, so it stays selected.
                menuAdapter.getItem(foodMenuPos).setSelect(false);
                FoodMenuData data = menuAdapter.getItem(position);
                data.setSelect(true);
                foodMenuPos = position;
                menuAdapter.notifyDataSetChanged();
                // Replaces every ranking row with the children of the tapped tag rather than
                // appending to them.
                rankingAdapter.removeAll();
                rankingAdapter.addAll(data.get_child());
            }
        });
        foodListRlv.addItemDecoration(new DividerDecoration(Color.parseColor("#88C4C4C4"), 1));
        rankingAdapter = new FoodRankingAdapter(this, foodListRlv, foodRankData());
        foodListRlv.setAdapter(this.rankingAdapter);
        rankingAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Placeholder rows from foodRankData have only a name set, so taps are ignored
                // until obtainFoodData has put server rows in place.
                if (!rankingFromServer) {
                    return;
                }
                FoodMenuBean data = rankingAdapter.getItem(position);
                obtainFoodList(data.getId());
            }
        });
        obtainFoodData();
    }

    /**
     * Shows a loading dialog that cannot be cancelled, then requests the foods for ranking id. A
     * non-null result opens FoodListsActivity, passing result.getData() as the "foodList" extra. A
     * null result shows a toast. A failure only logs. The dialog is dismissed in both callbacks.
     */
    private void obtainFoodList(final int id) {
        Log.i(TAG, "ID=" + id);
        XLoadingDialog.with(this)
                .setCanceled(false)
                .setOrientation(1)
                .setBackgroundColor(getResources().getColor(R.color.white))
                .setMessageColor(getResources().getColor(R.color.colorPrimary))
                .setMessage("加载...")
                .show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        XHttp.obtain().get("https://api.example/sleep/foods_list", params, new HttpCallBack<FoodListRoot>() {
            @Override
            public void onSuccess(FoodListRoot result) {
                Log.e(TAG, "onSuccess=" + result);
                XLoadingDialog.with(FoodRankingActivity.this).dismiss();
                if (result != null) {
                    Intent intent = new Intent(FoodRankingActivity.this, FoodListsActivity.class);
                    intent.putExtra("foodList", result.getData());
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                } else {
                    ToastUtils.show(FoodRankingActivity.this, "没有数据");
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.e(TAG, "onFailed=" + msg);
                XLoadingDialog.with(FoodRankingActivity.this).dismiss();
            }
        });
    }

    /**
     * Fetches all tags with no parameters. A non-null tag list replaces the menu rows. If it has
     * at least one tag, the first tag's children replace the ranking rows and rankingFromServer is
     * set. A non-null but empty list empties the menu but leaves the ranking rows and the flag as
     * they were. On failure the error view is shown, and its retry reruns this method.
     */
    private void obtainFoodData() {
        XHttp.obtain().get("https://api.example/sleep/foods_tags_list", null, new HttpCallBack<FoodMenuRoot>() {
            @Override
            public void onSuccess(FoodMenuRoot result) {
                Log.e(TAG, "onSuccess=" + result.toString());
                xLoadingView.showContent();
                if (result.getData() != null) {
                    // Reset before the new rows go in, so the next tag click clears a row that
                    // exists. An old index of 5 could be past the end of a shorter new list.
                    foodMenuPos = 0;
                    if (!result.getData().isEmpty()) {
                        result.getData().get(0).setSelect(true);
                    }
                    menuAdapter.removeAll();
                    menuAdapter.addAll(result.getData());

                    if (result.getData().size() > 0) {
                        rankingAdapter.removeAll();
                        rankingAdapter.addAll(result.getData().get(0).get_child());
                        rankingFromServer = true;
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.e(TAG, "onFailed=" + msg);
                xLoadingView.showError();
            }
        });
    }

    /**
     * Builds 14 placeholder tags, one per name. Only the first is marked selected, which matches
     * the starting foodMenuPos of 0.
     */
    private List<FoodMenuData> foodMenuData() {
        List<FoodMenuData> list = new ArrayList<>();
        String names[] = new String[]{"减肥", "增肌", "便秘", "孕妇", "儿童生长",
                "糖尿病", "补血", "补钙", "高尿酸", "高血压",
                "高血脂", "美白", "口腔溃疡", "舒缓压力",};
        for (int i = 0; i < 14; i++) {
            FoodMenuData data = new FoodMenuData();
            data.setName(names[i]);
            data.setSelect(i == 0);
            list.add(data);
        }
        return list;
    }

    /**
     * Builds 5 placeholder rankings that carry only a name. The loop bound of 5 equals the number
     * of names.
     */
    private List<FoodMenuBean> foodRankData() {
        List<FoodMenuBean> list = new ArrayList<>();
        String names[] = new String[]{"低热量-水果类", "低GI-主食类", "低GI-水果类", "低GL-主食类",
                "低热量-Easy食品",};
        for (int i = 0; i < 5; i++) {
            FoodMenuBean data = new FoodMenuBean();
            data.setName(names[i]);
            list.add(data);
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
