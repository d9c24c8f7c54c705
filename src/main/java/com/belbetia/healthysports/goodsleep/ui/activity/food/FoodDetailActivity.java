/*
 * Shows one food's nutrition details from a FoodDetailData object passed in the launching intent
 * under the key foodDetail, which FoodListsActivity supplies after fetching it. initData fills the
 * bound views with the name, the level label and colour, the subtitle, the nutrient texts, the
 * rank and the category. It also loads a Glide picture, sets three circular bars to each
 * macronutrient's share of their total, and shows a ranking list in the RecyclerView. Without that
 * extra, the screen shows a tip and closes.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.food;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.food.FoodDetailData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.FoodRankDetailAdapter;

import info.abdolahi.CircularMusicProgressBar;

import java.text.DecimalFormat;

public class FoodDetailActivity extends BaseTitleActivity {

    @BindView(R.id.rl_bg)
    RelativeLayout titleBg;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_food_color)
    TextView foodColorTv;
    @BindView(R.id.tv_food_level)
    TextView foodLevelTv;
    @BindView(R.id.tv_calories)
    TextView caloriesTv;
    @BindView(R.id.tv_protein)
    TextView proteinTv;
    @BindView(R.id.tv_fat)
    TextView fatTv;
    @BindView(R.id.tv_carbon_water)
    TextView carbonWaterTv;
    @BindView(R.id.cpb_protein)
    CircularMusicProgressBar proteinCpb;
    @BindView(R.id.cpb_fat)
    CircularMusicProgressBar fatCpb;
    @BindView(R.id.cpb_carbon_water)
    CircularMusicProgressBar carbonWaterCpb;
    @BindView(R.id.rlv_rank)
    RecyclerView rankRlv;
    @BindView(R.id.tv_percent)
    TextView percentTv;
    @BindView(R.id.tv_percent_name)
    TextView percentNameTv;
    @BindView(R.id.iv_food_pic)
    ImageView foodPicIv;
    @BindView(R.id.light)
    View lightView;
    private DecimalFormat df = new DecimalFormat("#");

    @Override
    public int getLayoutId() {
        return R.layout.activity_food_detail;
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
        titleTv.setText("食物详细");
        titleBg.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        // The list needs a layout manager before the adapter set at the end can lay out rows; a
        // vertical LinearLayoutManager stacks them.
        rankRlv.setLayoutManager(new LinearLayoutManager(this));
        //获取跳转的页面传过来的参数
        FoodDetailData detail = (FoodDetailData) getIntent().getSerializableExtra("foodDetail");
        if (detail != null) {
            //设置数据
            nameTv.setText(detail.getName());
            // Level 0 selects the green label; every other level, positive or negative, falls to
            // the orange branch, and the same test drives the text colour and the light view
            // below.
            foodColorTv.setText(detail.getLevel() == 0 ? "绿灯食物" : "黄灯食物");
            foodColorTv.setTextColor(detail.getLevel() == 0 ? getResources().getColor(R.color.green0bb)
                    : getResources().getColor(R.color.orange));
            lightView.setBackgroundColor(detail.getLevel() == 0 ? getResources().getColor(R.color.green0bb)
                    : getResources().getColor(R.color.orange));
            foodLevelTv.setText(detail.getSubtitle());
            caloriesTv.setText(detail.getCalories());
            proteinTv.setText(detail.getProtein());
            fatTv.setText(detail.getFat());
            carbonWaterTv.setText(detail.getCarbohydrates());
            percentTv.setText(detail.getFoodRank());
            percentNameTv.setText(detail.getCateName());
            //加载图片数据
            Glide.with(this).load(detail.getImg()).placeholder(R.mipmap.icon).into(foodPicIv);
            //计算百分比
            Float protein = Float.valueOf(detail.getProtein());
            Float fat = Float.valueOf(detail.getFat());
            Float carbohydrates = Float.valueOf(detail.getCarbohydrates());
            // If all three are zero, the total is zero and every share would be 0/0, so this
            // branch sets each bar and label to 0 directly.
            if (protein == 0 && fat == 0 && carbohydrates == 0) {
                proteinCpb.setValue(0);
                fatCpb.setValue(0);
                carbonWaterCpb.setValue(0);
                proteinCpb.setCenterText("0%");
                fatCpb.setCenterText("0%");
                carbonWaterCpb.setCenterText("0%");
            } else {
                // Each share is the nutrient over this total, scaled to 100 and truncated by the
                // int cast: protein 10, fat 5 and carbohydrates 5 give a total of 20 and shares of
                // 50%, 25% and 25%, while 1, 1 and 1 give 33% each, so the shares need not add up
                // to 100.
                Float all = protein + fat + carbohydrates;
                proteinCpb.setValue((int) ((protein / all) * 100));
                fatCpb.setValue((int) ((fat / all) * 100));
                carbonWaterCpb.setValue((int) ((carbohydrates / all) * 100));
                // Each label repeats the same truncated value as its bar, so the text and the arc
                // always agree.
                proteinCpb.setCenterText((int) ((protein / all) * 100) + "%");
                fatCpb.setCenterText((int) ((fat / all) * 100) + "%");
                carbonWaterCpb.setCenterText((int) ((carbohydrates / all) * 100) + "%");
            }
            // The adapter takes the RecyclerView and the rank list carried inside the same detail
            // object.
            FoodRankDetailAdapter adapter = new FoodRankDetailAdapter(rankRlv, detail.getRankList());
            rankRlv.setAdapter(adapter);
        } else {
            showTips("没有数据");
            // The tip is shown first, then finish closes the screen, so an empty page is never
            // left open.
            finish();
        }
    }


    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
