/*
 * Shows SportMotionRecord entries as item_sport_run rows with distance, speed, calories and start
 * time. The three measures arrive as strings; each is parsed to a float and re-formatted to two
 * decimals. The start time in milliseconds is printed as a full date-time, and the start and end
 * points are written to the log for each bound row.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.SportMotionRecord;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.XDateUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 展示数据  RecyclerView
 */
public class HistoryStepRunAdapter extends XRecyclerViewAdapter<SportMotionRecord> {

    private static final String TAG =  "HistoryStepRunApapter";

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
    private DecimalFormat intFormat = new DecimalFormat("#");

    public HistoryStepRunAdapter(RecyclerView recyclerView, List<SportMotionRecord> mSportMotionRecords) {
        super(recyclerView, mSportMotionRecords);
    }

    @Override
    public int getItemLayoutResId(SportMotionRecord historyHeartRateData, int position) {
        return R.layout.item_sport_run;
    }

    @Override
    protected void bindData(XViewHolder holder, SportMotionRecord item, int position) {
        Log.i(TAG, "开始位置=" + item.getStrat_point());
        Log.i(TAG, "结束位置=" + item.getEnd_point());

        // Float.parseFloat throws on a null or non-numeric string, so each of these fields must
        // hold a number. For example, "3.14159" shows as 3.14 and "2.5" as 2.50.
        holder.setText(R.id.tvDistance, decimalFormat.format(Float.parseFloat(item.getDistance())));
        holder.setText(R.id.tvSpeed, decimalFormat.format(Float.parseFloat(item.getSpeed())));
        holder.setText(R.id.tvCalorie, decimalFormat.format(Float.parseFloat(item.getCalorie())));
        holder.setText(R.id.tv_run_date, XDateUtils.millis2String(item.getStart_time(),"yyyy-MM-dd HH:mm:ss"));

    }

}
