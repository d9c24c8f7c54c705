/*
 * Shows the blood sugar screen with a title, a bar chart and a guide list. The chart series comes
 * from chartData, which fills chatValues and xLables from a fixed list of six readings written in
 * code, not from the wristband or storage.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.step.bean.BloodSugaData;
import com.belbetia.healthysports.goodsleep.ui.adapter.HeartRateGuideAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.youth.xframe.utils.XDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthBloodSugarActivity extends HealthBaseActivity {

    @BindView(R.id.bc_chats_bar)
    BarChart sportBarchart;
    @BindView(R.id.rlv_sugar_guide)
    RecyclerView sugarGuideRlv;
    /**
     * Declared here but never assigned in this class; the guide list is set up through
     * initGuideData instead.
     */
    private HeartRateGuideAdapter sugarAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_blood_sugar;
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
        healthTitleTv.setText("血糖");
        initChart(sportBarchart);
        initChartData(sportBarchart);
        String[] guideData = new String[]{"降血糖的最佳方法,血糖高了怎么办?","七种基础方法有效降低高血糖","老年人血糖高怎么调理才会降","血糖高怎样调理降得快?_"};
        initGuideData(sugarGuideRlv,guideData,R.drawable.ic_blood_sugar);

    }

    @Override
    public void chartData() {
        chatValues.clear();

        // Each reading has a day string, a value and a millisecond timestamp. Only the value and
        // the timestamp reach the chart.
        List<BloodSugaData> bloodSugaData = new ArrayList<>();

        BloodSugaData data1 = new BloodSugaData();
        data1.setToday("2020-07-05");
        data1.setBloodSuga(4);
        data1.setCreate_time(1593934549000L);
        bloodSugaData.add(data1);
        BloodSugaData data2 = new BloodSugaData();
        data2.setToday("2020-07-06");
        data2.setBloodSuga(5);
        data2.setCreate_time(1594020949000L);
        bloodSugaData.add(data2);
        BloodSugaData data3 = new BloodSugaData();
        data3.setToday("2020-07-07");
        data3.setBloodSuga(7);
        data3.setCreate_time(1594107349000L);
        bloodSugaData.add(data3);
        BloodSugaData data4 = new BloodSugaData();
        data4.setToday("2020-07-09");
        data4.setBloodSuga(5);
        data4.setCreate_time(1594280149000L);
        bloodSugaData.add(data4);
        BloodSugaData data5 = new BloodSugaData();
        data5.setToday("2020-07-11");
        data5.setBloodSuga(6);
        data5.setCreate_time(1594455400000L);
        bloodSugaData.add(data5);
        BloodSugaData data6 = new BloodSugaData();
        data6.setToday("2020-07-12");
        data6.setBloodSuga(8);
        data6.setCreate_time(1594539349000L);
        bloodSugaData.add(data6);
        // The list index becomes the bar's x position. For example, the third reading, with value
        // 7, is drawn at x = 2.
        if (!bloodSugaData.isEmpty()){
            for (int i=0;i<bloodSugaData.size();i++){
                BarEntry barEntry = new BarEntry(i,bloodSugaData.get(i).getBloodSuga());
                chatValues.add(barEntry);
                // The label is the month and day of create_time, not the day string stored with
                // the reading.
                xLables.add(XDateUtils.format(new Date(bloodSugaData.get(i).getCreate_time()),"MM-dd"));
            }
        }
    }
}
