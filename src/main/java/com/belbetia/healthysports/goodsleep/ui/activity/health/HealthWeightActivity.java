/*
 * Shows the weight guidance screen: initData sets the title, prepares the bar chart through the
 * inherited initChart and initChartData helpers, and fills the guide list with three article
 * titles whose taps open EssayInfosActivity. chartData is the override that supplies the bars: it
 * turns six fixed weight records into entries in the inherited chatValues list and date labels in
 * xLables, paired by index.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.step.bean.WeightData;
import com.belbetia.healthysports.goodsleep.ui.activity.EssayInfosActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述: 体重指导
 *
 */
public class HealthWeightActivity extends HealthBaseActivity {


    @BindView(R.id.bc_chats_bar)
    BarChart sportBarchart;//柱状图

    @BindView(R.id.rlv_sleep_guide)
    RecyclerView weightGuideRlv;//指导

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_weight;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClickBack() {
        finish();
    }

    @Override
    public void initData() {

        healthTitleTv.setText("体重");

        initChart(sportBarchart);
        initChartData(sportBarchart);

        // Item positions index this array, so the order here decides which article key each title
        // opens.
        String[] inforTitles = {"称重8个小误区，有你吗？！", "夏日塑形：学会这个动作就够了", "减脂季到了！如何科学瘦身？"};
        initGuideData(weightGuideRlv, inforTitles, R.drawable.ic_body_weight)
                .setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Builds a two-digit key from the tapped position: position 2 gives
                        // "WEIGHT_02", position 9 gives "WEIGHT_09", and position 10 would give
                        // "WEIGHT_10".
                        gotoActivity(EssayInfosActivity.class, "WEIGHT_" + (position > 9 ? position : "0" + position));
                    }
                });
    }


    @Override
    public void chartData() {
        // Emptied first so that running chartData again does not stack a second set of bars onto
        // the previous ones.
        chatValues.clear();

        // fixed sample weight records
        List<WeightData> weightData = new ArrayList<>();
        WeightData weight1 = new WeightData();
        weight1.setToday("2020-07-05");
        weight1.setWeight(140);
        weight1.setCreate_time(1593934549000L);
        weightData.add(weight1);

        WeightData weight2 = new WeightData();
        weight2.setToday("2020-07-06");
        weight2.setWeight(141);
        weight2.setCreate_time(1594020949000L);
        weightData.add(weight2);

        WeightData weight3 = new WeightData();
        weight3.setToday("2020-07-07");
        weight3.setWeight(141);
        weight3.setCreate_time(1594107349000L);
        weightData.add(weight3);

        WeightData weight4 = new WeightData();
        weight4.setToday("2020-07-09");
        weight4.setWeight(140);
        weight4.setCreate_time(1594280149000L);
        weightData.add(weight4);

        WeightData weight5 = new WeightData();
        weight5.setToday("2020-07-11");
        weight5.setWeight(139);
        weight5.setCreate_time(1594455400000L);
        weightData.add(weight5);

        WeightData weight6 = new WeightData();
        weight6.setToday("2020-07-12");
        weight6.setWeight(139);
        weight6.setCreate_time(1594539349000L);
        weightData.add(weight6);

        if (!weightData.isEmpty()) {
            for (int i = 0; i < weightData.size(); i++) {
                // The x value is the list index, not a date, so the bars sit at 0 to 5 in record
                // order; the first bar is at x 0 with a height of 140.
                BarEntry values = new BarEntry(i, weightData.get(i).getWeight());
                chatValues.add(values);


                // Label for bar i, added at the same index as its entry; create_time is in epoch
                // milliseconds and is shown as month and day.
                xLables.add(XDateUtils.format(new Date(weightData.get(i).getCreate_time()), "MM-dd"));
            }
        }

    }

}
