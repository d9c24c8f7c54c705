/*
 * Shared base for the health detail screens: it wires the title bar back arrow, sets up a bar
 * chart, fills a guide list and wraps the token-guarded health HTTP calls. A subclass calls
 * initChart once and then initChartData, which clears xLables, lets the subclass's chartData fill
 * chatValues (and optionally chatValues2) with matching labels, and passes them to
 * refresgChartData. The x-axis formatter reads xLables back by bar index, so labels and entries
 * must be added in the same order.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.HeartRateGuideBean;
import com.belbetia.healthysports.goodsleep.ui.activity.BaseActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.HeartRateGuideAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  abstract class HealthBaseActivity extends BaseActivity {
    protected static final String TAG = "HealthBaseActivity";
    @BindView(R.id.tv_title_txt)
    TextView healthTitleTv;
    @BindView(R.id.iv_title_left)
    ImageView backIv;

    /**
     * Axis labels indexed by bar x position: entry i is labelled by element i. initChartData
     * clears this before each fill.
     */
    protected List<String> xLables = new ArrayList<>();
    /**
     * Entries for the first bar data set; subclasses clear and refill this in chartData.
     */
    protected List<BarEntry> chatValues = new ArrayList<>();
    /**
     * Entries for an optional second data set, which is added to the chart only when this list is
     * non-empty.
     */
    protected List<BarEntry> chatValues2 = new ArrayList<>();
    protected XAxis xAxis;
    protected YAxis yAxis;

    protected final static int TYPE_BP = 0;//血压
    protected final static int TYPE_WE = 1;//体重
    protected final static int TYPE_HR = 2;//心率
    protected final static int TYPE_SP = 3;//血氧

    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that constructs the
     * activity, and healthMessage runs on that thread.
     */
    protected HealthHandle mHealthHandle = new HealthHandle();

    class HealthHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            healthMessage(msg);
        }
    }

    /**
     * Hook called for every message that mHealthHandle handles; it does nothing unless a subclass
     * overrides it.
     */
    public void healthMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // backIv is read right after super.onCreate, so the views must already be bound by then,
        // or this throws a NullPointerException.
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Labels are cleared before chartData appends new ones, so repeated calls do not grow xLables;
     * chatValues is not cleared here, so chartData must clear it itself.
     */
    protected void initChartData(BarChart mBarChart) {
        xLables.clear();
        chartData();
        refresgChartData(mBarChart);
    }


    protected void refresgChartData(BarChart mBarChart) {
        mBarChart.clear();
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            // Update path: reuses the existing data sets, and expects the second set at index 1
            // whenever chatValues2 has entries.
            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(chatValues);
            if (chatValues2 != null && chatValues2.size() > 0) {
                BarDataSet set2 = (BarDataSet) mBarChart.getData().getDataSetByIndex(1);
                set2.setValues(chatValues2);
            }

            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();

        } else {
            // Build path: creates one data set per non-empty entry list, each with the same label
            // and colour template.
            BarDataSet barDataSet1 = new BarDataSet(chatValues, "sports");
            barDataSet1.setColors(ColorTemplate.VORDIPLOM_COLORS);
            barDataSet1.setDrawValues(true);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet1);
            if (chatValues2 != null && chatValues2.size() > 0) {
                BarDataSet barDataSet2 = new BarDataSet(chatValues2, "sports");
                barDataSet2.setColors(ColorTemplate.VORDIPLOM_COLORS);
                barDataSet2.setDrawValues(true);
                dataSets.add(barDataSet2);
            }
            BarData barData = new BarData(dataSets);
            // Width is in x-axis units; entries sit at x = 0, 1, 2, ..., so a width of 0.5 leaves
            // a half-unit gap between neighbouring bars.
            barData.setBarWidth(0.5f);
            mBarChart.setData(barData);
            mBarChart.setFitBars(true);//x轴前后的空余部分
        }
        mBarChart.invalidate();
    }



    public abstract void chartData();

    public abstract void onClickBack();

    /**
     * Call this before initChartData: it stores xAxis and yAxis and installs the label formatter
     * that reads xLables.
     */
    protected void initChart(BarChart mBarChart) {
        Description description = new Description();
        description.setEnabled(false);
        mBarChart.setDescription(description);
        mBarChart.setMaxVisibleValueCount(60);
        mBarChart.setPinchZoom(true);                   // 是否可以缩放
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawGridBackground(false);
        xAxis = mBarChart.getXAxis();
        // A granularity of 1 keeps axis labels on whole x values, which the formatter's int cast
        // needs to pick a label.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0.0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(7);//显示数目
        xAxis.setDrawLabels(true);//是否显示X轴数字

        yAxis = mBarChart.getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setAxisMinimum(0f);

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = mBarChart.getLegend();
        l.setEnabled(true);
        mBarChart.animateY(1500);                         //着重渲染（动画）一下
        l.setEnabled(false);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                Log.i(TAG, "getAxisLabel value=" + value);
                // Casts the axis position to an index: value 2.0 yields xLables.get(2), the third
                // label, and an empty list yields "".
                return xLables.size() > 0 ? (xLables.get((int) value)) : "";
            }

            @Override
            public String getFormattedValue(float value) {
                Log.i(TAG, "getFormattedValue value=" + value);
                return super.getFormattedValue(value);
            }
        });
    }

    /**
     * Builds one guide item per string, all sharing the image resId, and attaches a new adapter
     * with a vertical LinearLayoutManager. It returns the adapter so the caller can set a click
     * listener; an empty array gives an empty list.
     */
    public HeartRateGuideAdapter initGuideData(RecyclerView guideRlv
            , final String[] strings, int resId) {
        guideRlv.setLayoutManager(new LinearLayoutManager(this));
        List<HeartRateGuideBean> guideBeans = new ArrayList<>();
        for (String str : strings) {
            HeartRateGuideBean guideBean = new HeartRateGuideBean();
            guideBean.setReteContent(str);
            guideBean.setRateImg(resId);
            guideBeans.add(guideBean);
        }
        HeartRateGuideAdapter rateGuideAdapter = new HeartRateGuideAdapter(guideRlv, guideBeans);
        guideRlv.setAdapter(rateGuideAdapter);
        return rateGuideAdapter;
    }


    /**
     * Does nothing when BaseApplication.TOKEN is null, so httpCallBack is never called in that
     * case; otherwise it sends a GET with type and date, authorised by the token.
     */
    public void queryHealthData(int type, String dateStr, HttpCallBack httpCallBack) {
        if (BaseApplication.TOKEN == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("date", dateStr);
        XHttp.obtain().get("https://api.healthapp.example/sso/health_detail", BaseApplication.TOKEN, params, httpCallBack);
    }

    /**
     * Same guard as queryHealthData, but the date goes under the key "day" instead of "date".
     */
    public void queryHealthListData(int type, String dateStr, HttpCallBack httpCallBack) {
        if (BaseApplication.TOKEN == null)
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("day", dateStr);
        XHttp.obtain().get("https://api.healthapp.example/sso/health_list", BaseApplication.TOKEN, params, httpCallBack);
    }

    /**
     * Sends every field as a string in a POST, with type converted by string concatenation (2
     * becomes "2"); without a token it returns and never calls back.
     */
    public void sumbitHealthData(int type, String max, String min, String average, String total, String date, HttpCallBack httpCallBack) {
        if (BaseApplication.TOKEN == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("max", max);
        params.put("min", min);
        params.put("average", average);
        params.put("total", total);
        params.put("date", date);
        XHttp.obtain().post("https://api.healthapp.example/sso/health_edit", BaseApplication.TOKEN, params, httpCallBack);
    }

}
