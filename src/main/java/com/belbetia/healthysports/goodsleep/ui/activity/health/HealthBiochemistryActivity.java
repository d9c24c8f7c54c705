/*
 * Biochemistry detail screen: initData titles the page, sets up and fills the bar chart through
 * the base class, and shows three guide entries. chartData supplies a fixed list of five records
 * instead of fetched data, turning each record into one bar and one date label.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.step.bean.BiochemistryData;
import com.belbetia.healthysports.goodsleep.ui.adapter.HeartRateGuideAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthBiochemistryActivity extends HealthBaseActivity {
    @BindView(R.id.rlv_bio_guide)
    RecyclerView bioGuideRlv;
    @BindView(R.id.bc_chats_bar)
    BarChart sportBarchart;
    private HeartRateGuideAdapter bioGuideAdapter;

    @Override
    public void onClickBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_biochemical;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Chart setup must come before initChartData, because it installs the axis formatter that
        // reads the labels chartData produces.
        healthTitleTv.setText("生化指标");
        initChart(sportBarchart);
        initChartData(sportBarchart);
        String[] strings = {"生化指标的全套主要包括什么！", "生化指标正常值分别是什么", "VIP代表什么生理生化指标"};
        initGuideData(bioGuideRlv, strings, R.drawable.ic_biochemical).setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    public void chartData() {
        // Cleared here because initChartData clears only the labels; without this, each refresh
        // would append another copy of the bars.
        chatValues.clear();
        List<BiochemistryData> biochemistryDataList = new ArrayList<>();
        BiochemistryData biochemistryData = new BiochemistryData();
        biochemistryData.setToday("2020-07-05");
        biochemistryData.setHealthIndex(67);
        biochemistryData.setCreate_time(1593934549000L);
        biochemistryDataList.add(biochemistryData);

        biochemistryData = new BiochemistryData();
        biochemistryData.setToday("2020-07-06");
        biochemistryData.setHealthIndex(45);
        biochemistryData.setCreate_time(1594020949000L);
        biochemistryDataList.add(biochemistryData);

        biochemistryData = new BiochemistryData();
        biochemistryData.setToday("2020-07-07");
        biochemistryData.setHealthIndex(55);
        biochemistryData.setCreate_time(1594107349000L);
        biochemistryDataList.add(biochemistryData);

        biochemistryData = new BiochemistryData();
        biochemistryData.setToday("2020-07-09");
        biochemistryData.setHealthIndex(95);
        biochemistryData.setCreate_time(1594280149000L);
        biochemistryDataList.add(biochemistryData);

        biochemistryData = new BiochemistryData();
        biochemistryData.setToday("2020-07-12");
        biochemistryData.setHealthIndex(75);
        biochemistryData.setCreate_time(1594539349000L);
        biochemistryDataList.add(biochemistryData);

        // Record i becomes a bar at x = i, with its health index as the height and a label from
        // create_time formatted as "MM-dd"; the setToday string is not used for the chart. For
        // example, the first record gives a bar of height 67 at x = 0, labelled from its own
        // create_time.
        if (!biochemistryDataList.isEmpty()) {
            for (int i = 0; i < biochemistryDataList.size(); i++) {
                BarEntry barEntry = new BarEntry(i, biochemistryDataList.get(i).getHealthIndex());
                chatValues.add(barEntry);
                xLables.add(XDateUtils.format(new Date(biochemistryDataList.get(i).getCreate_time()), "MM-dd"));
            }
        }
    }
}
