/*
 * Sleep report screen: four circular bars with fixed values, a bar chart of sleep time per record,
 * and a two-column grid of summary figures. initData must call initChart before initChartData,
 * because the axis formatter set in initChart reads xLables, which chartData fills in step with
 * the bar entries. The chart values and the summary figures are both built inside this class.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.sleep;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.SleepData;
import com.belbetia.healthysports.goodsleep.ui.adapter.SleepRecordAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.BaseFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.youth.xframe.utils.XDateUtils;

import info.abdolahi.CircularMusicProgressBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepMonitorFragment extends BaseFragment{
    @BindView(R.id.cmpb_sleep_wake)
    CircularMusicProgressBar sleepWakeCmpb;
    @BindView(R.id.cmpb_sleep_light)
    CircularMusicProgressBar sleepLightCmpb;
    @BindView(R.id.cmpb_sleep_deep)
    CircularMusicProgressBar sleepDeepCmpb;
    @BindView(R.id.cmpb_sleep_rem)
    CircularMusicProgressBar sleepRemCmpb;
    @BindView(R.id.bc_chats_bar)
    BarChart sleepBarChart;

    @BindView(R.id.rlv_sleep_record)
    RecyclerView sleepRecordRlv;
    private SleepRecordAdapter recordAdapter;

    protected XAxis xAxis;
    protected YAxis yAxis;
    /**
     * chartData fills this list and the x-axis formatter looks labels up in it by bar index; entry
     * i and label i describe the same bar.
     */
    protected List<String> xLables = new ArrayList<>();    //x轴大标签
    /**
     * Bar entries that chartData rebuilds on each initChartData call. Each entry's x is its list
     * index and its y is the record's getSleepTime value.
     */
    protected List<BarEntry> chatValues = new ArrayList<>();//y轴单位值

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        initChart(sleepBarChart);
        initChartData(sleepBarChart);

        // These are fixed display values for the four stage bars; nothing here derives them from
        // data.
        sleepWakeCmpb.setValue(13);
        sleepLightCmpb.setValue(55);
        sleepDeepCmpb.setValue(31);
        sleepRemCmpb.setValue(3);

        sleepRecordRlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recordAdapter = new SleepRecordAdapter(sleepRecordRlv, getData());
        sleepRecordRlv.setAdapter(recordAdapter);
    }

    /**
     * Builds the four summary cards by pairing name[i] with data[i]. The loop runs over name, so
     * data needs at least as many entries.
     */
    private List<SleepData> getData(){
        List<SleepData> list = new ArrayList<>();
        String[] data = new String[]{"82","08:34","00:27","5次"};
        String[] name = new String[]{"睡眠质量评分","睡眠时长","打鼾时长","累计翻身次数"};

        for (int i =0 ; i < name.length; i++){
            SleepData sleepData = new SleepData();
            sleepData.setSleepName(name[i]);
            sleepData.setData(data[i]);
            list.add(sleepData);
        }
        return list;
    }

    protected void initChartData(BarChart mChart) {
        // Labels are cleared here and values inside chartData, so both lists start empty before
        // the refill and stay index-aligned.
        xLables.clear();
        chartData();

        // If the chart already has a data set, only its values are swapped and the chart is told
        // to recompute. Otherwise a new set is built with bars 0.5 wide, so each bar fills half of
        // the 1-unit gap between indices.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(chatValues);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(chatValues, "sports");
            set1.setColors(ColorTemplate.VORDIPLOM_COLORS);
            set1.setDrawValues(true);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData mChatData = new BarData(dataSets);
            mChatData.setBarWidth(0.5f);
            mChart.setData(mChatData);
            // setFitBars adds half a bar width to each side of the x range so the first and last
            // bars are drawn in full.
            mChart.setFitBars(true);
        }
        mChart.invalidate();
    }

    public void chartData() {
        chatValues.clear();

        List<com.belbetia.healthysports.goodsleep.step.bean.SleepData> sleepDataList = new ArrayList<>();

        com.belbetia.healthysports.goodsleep.step.bean.SleepData sleepData0 = new com.belbetia.healthysports.goodsleep.step.bean.SleepData();
        sleepData0.setToday("2020-07-05");
        sleepData0.setSleepTime(7);
        sleepData0.setCreate_time(1593934549000l);
        sleepDataList.add(sleepData0);

        com.belbetia.healthysports.goodsleep.step.bean.SleepData sleepData1 = new com.belbetia.healthysports.goodsleep.step.bean.SleepData();
        sleepData1.setToday("2020-07-06");
        sleepData1.setSleepTime(6);
        sleepData1.setCreate_time(1594020949000l);
        sleepDataList.add(sleepData1);

        com.belbetia.healthysports.goodsleep.step.bean.SleepData sleepData2 = new com.belbetia.healthysports.goodsleep.step.bean.SleepData();
        sleepData2.setToday("2020-07-07");
        sleepData2.setSleepTime(8);
        sleepData2.setCreate_time(1594107349000l);
        sleepDataList.add(sleepData2);

        com.belbetia.healthysports.goodsleep.step.bean.SleepData sleepData3 = new com.belbetia.healthysports.goodsleep.step.bean.SleepData();
        sleepData3.setToday("2020-07-09");
        sleepData3.setSleepTime(7);
        sleepData3.setCreate_time(1594280149000l);
        sleepDataList.add(sleepData3);

        com.belbetia.healthysports.goodsleep.step.bean.SleepData sleepData4 = new com.belbetia.healthysports.goodsleep.step.bean.SleepData();
        sleepData4.setToday("2020-07-11");
        sleepData4.setSleepTime(6);
        sleepData4.setCreate_time(1594455400000l);
        sleepDataList.add(sleepData4);

        com.belbetia.healthysports.goodsleep.step.bean.SleepData sleepData5 = new com.belbetia.healthysports.goodsleep.step.bean.SleepData();
        sleepData5.setToday("2020-07-12");
        sleepData5.setSleepTime(8);
        sleepData5.setCreate_time(1594539349000l);
        sleepDataList.add(sleepData5);

        // Each list position becomes one bar. With the six records here, x runs from 0 to 5 with
        // heights 7, 6, 8, 7, 6, 8, and label i is that record's create_time formatted as MM-dd.
        if (!sleepDataList.isEmpty()) {
            for (int i = 0; i < sleepDataList.size(); i++) {
                BarEntry yValue = new BarEntry(i, sleepDataList.get(i).getSleepTime());
                chatValues.add(yValue);
                xLables.add(XDateUtils.format(new Date(sleepDataList.get(i).getCreate_time()), "MM-dd"));
            }
        }
    }


    protected void initChart(BarChart mChart) {
        Description description = new Description();
        description.setEnabled(false);
        mChart.setDescription(description);

        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(true);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        xAxis = mChart.getXAxis();
        // Granularity 1 keeps labels on whole indices, so the formatter's (int) cast maps each
        // label to exactly one bar.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Seven labels are requested, which covers the six bars built in chartData.
        xAxis.setLabelCount(7);
        xAxis.setDrawLabels(true);

        yAxis = mChart.getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setAxisMinimum(0f);

        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(true);
        mChart.animateY(1500);

        // The later call wins, so the legend ends up hidden.
        mChart.getLegend().setEnabled(false);
        // The formatter reads xLables at draw time and needs every drawn index to have a label;
        // value 3.0 returns the fourth label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                Log.i("BaseFragment", "getAxisLabel value=" + value);
                return xLables.get((int) value);
            }

            @Override
            public String getFormattedValue(float value) {
                Log.i("BaseFragment", "getFormattedValue value=" + value);
                // Bar value labels use the default formatting.
                return super.getFormattedValue(value);
            }
        });
    }
}
