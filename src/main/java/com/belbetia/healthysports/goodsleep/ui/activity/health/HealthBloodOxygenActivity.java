/*
 * Blood oxygen detail screen built like the other HealthBaseActivity subclasses: initData titles
 * the page, runs initChart before initChartData, and shows three guide entries with the blood
 * oxygen icon. chartData supplies a fixed list of six records rather than fetched data, and each
 * record becomes one bar and one "MM-dd" label.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.step.bean.BloodOxygenData;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthBloodOxygenActivity extends HealthBaseActivity {
    @BindView(R.id.rlv_blo_oxy_guide)
    RecyclerView bloodOxygenGuideRlv;
    @BindView(R.id.bc_chats_bar)
    BarChart sportBarchart;

    @Override
    public void onClickBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_blood_oxygen;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // initChart must run first, because it installs the formatter that turns bar positions
        // into labels from xLables.
        healthTitleTv.setText("血氧饱和度");
        initChart(sportBarchart);
        initChartData(sportBarchart);
        String[] strings = {"血氧饱和度可以大于 100% 吗？?", "血氧饱和度天天测，这 9 大问题你能答对吗？", "血氧饱和度低，你找到原因了吗？"};
        initGuideData(bloodOxygenGuideRlv, strings, R.drawable.ic_blood_oxygen).setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    public void chartData() {
        // Needed because the base clears only xLables; without it, a second initChartData call
        // would add six more bars after the first six.
        chatValues.clear();
        List<BloodOxygenData> bloodOxygenDataList = new ArrayList<>();
        BloodOxygenData bloodOxygenData = new BloodOxygenData();
        bloodOxygenData.setToday("2020-07-05");
        bloodOxygenData.setBloodOxygen(67);
        bloodOxygenData.setCreate_time(1593934549000L);
        bloodOxygenDataList.add(bloodOxygenData);

        bloodOxygenData = new BloodOxygenData();
        bloodOxygenData.setToday("2020-07-06");
        bloodOxygenData.setBloodOxygen(45);
        bloodOxygenData.setCreate_time(1594020949000L);
        bloodOxygenDataList.add(bloodOxygenData);

        bloodOxygenData = new BloodOxygenData();
        bloodOxygenData.setToday("2020-07-07");
        bloodOxygenData.setBloodOxygen(55);
        bloodOxygenData.setCreate_time(1594107349000L);
        bloodOxygenDataList.add(bloodOxygenData);

        bloodOxygenData = new BloodOxygenData();
        bloodOxygenData.setToday("2020-07-09");
        bloodOxygenData.setBloodOxygen(95);
        bloodOxygenData.setCreate_time(1594280149000L);
        bloodOxygenDataList.add(bloodOxygenData);

        // Records are charted in list order, and x positions come from the list index rather than
        // from time, so bars are evenly spaced whatever the gaps between create_time values.
        bloodOxygenData = new BloodOxygenData();
        bloodOxygenData.setToday("2020-07-11");
        bloodOxygenData.setBloodOxygen(75);
        bloodOxygenData.setCreate_time(1594455400000L);
        bloodOxygenDataList.add(bloodOxygenData);

        bloodOxygenData = new BloodOxygenData();
        bloodOxygenData.setToday("2020-07-12");
        bloodOxygenData.setBloodOxygen(87);
        bloodOxygenData.setCreate_time(1594539349000L);
        bloodOxygenDataList.add(bloodOxygenData);

        // For record i, the bar sits at x = i with height getBloodOxygen(); for example, the
        // fourth record yields a bar of height 95 at x = 3, labelled from xLables.get(3). The
        // setToday strings play no part in the chart.
        if (!bloodOxygenDataList.isEmpty()) {
            for (int i = 0; i < bloodOxygenDataList.size(); i++) {
                BarEntry barEntry = new BarEntry(i, bloodOxygenDataList.get(i).getBloodOxygen());
                chatValues.add(barEntry);
                xLables.add(XDateUtils.format(new Date(bloodOxygenDataList.get(i).getCreate_time()), "MM-dd"));
            }
        }
    }
}
