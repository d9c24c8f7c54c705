/*
 * Lists StepData records as item_health_history_step rows, each showing a step count and its day.
 * A StepType can be given at construction and is stored with the adapter; walking is the default.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.step.bean.StepData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/**
 * 展示数据  RecyclerView
 */
public class HistoryStepAdapter extends XRecyclerViewAdapter<StepData> {

    private static final String TAG =  "HistoryStepApapter";


    /**
     * Default used by the two-argument constructor. The three-argument constructor overwrites it.
     */
    private StepType mStepType = StepType.STEP_TYPE_WALK;

    public HistoryStepAdapter(RecyclerView recyclerView, List<StepData> mStepDatas) {
        super(recyclerView, mStepDatas);
    }

    public HistoryStepAdapter(RecyclerView recyclerView, List<StepData> mStepDatas, StepType stepType) {
        super(recyclerView, mStepDatas);
        this.mStepType = stepType;
    }

    @Override
    public int getItemLayoutResId(StepData healthBean, int position) {
        return R.layout.item_health_history_step;
    }

    @Override
    protected void bindData(XViewHolder holder, StepData item, int position) {
            // Concatenating with an empty string turns the numeric count into text, for example
            // 8000 into "8000".
            holder.setText(R.id.tv_step_count,""+item.getStep_count());
            holder.setText(R.id.tv_date, item.getToday());
    }

    public enum StepType {
        STEP_TYPE_WALK, STEP_TYPE_RUN
    }
}
