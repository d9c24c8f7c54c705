/*
 * Shows the details of one food that arrives in the "params" extra as a BreedFoodListRootData. Its
 * name becomes the title, and its tags fill a list through BreedFoodListDetailAdapter. All of this
 * work happens in initData, which relies on the views being bound before it runs.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedFoodListRootData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.breed.BreedFoodListDetailAdapter;

public class BreedFoodListDetailActivity extends BaseTitleActivity {
    @BindView(R.id.rlv_foods_list)
    RecyclerView foodDetailRlv;
    @BindView(R.id.rl_bg)
    RelativeLayout titleBg;
    private static final String TAG = "BreedFoodListDetailActivity";
    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        titleBg.setBackgroundColor(getResources().getColor(R.color.white));
        foodDetailRlv.setLayoutManager(new LinearLayoutManager(this));
        // This extra is the row item that BreedFoodListActivity sends when a food is tapped.
        BreedFoodListRootData foodListRootData = (BreedFoodListRootData) getIntent().getSerializableExtra("params");
        titleTv.setText(foodListRootData.getName());
        // The name goes to the adapter as well as to the title, and the tags list becomes the
        // adapter's data.
        BreedFoodListDetailAdapter foodListDetailAdapter = new BreedFoodListDetailAdapter(this,foodListRootData.getName(),foodDetailRlv,foodListRootData.getTags());
        foodDetailRlv.setAdapter(foodListDetailAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breed_food_list_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
