package com.belbetia.healthysports.goodsleep.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.HealthAISportBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/**
 * 展示数据  RecyclerView
 */
public class HealthAISportAdapter extends XRecyclerViewAdapter<HealthAISportBean> {

    private static final String TAG =  "HealthAISportApapter";

    public HealthAISportAdapter(RecyclerView recyclerView, List<HealthAISportBean> items) {
        super(recyclerView, items);
    }

    @Override
    public int getItemLayoutResId(HealthAISportBean healthAISportBean, int position) {
        return R.layout.item_health_ai_sport;
    }

    /**
     * The image is set only when getAiImg() is a positive resource id. Otherwise the view is
     * cleared, so a recycled row's image never carries over.
     */
    @Override
    protected void bindData(XViewHolder holder, HealthAISportBean item, int position) {
        if(item.getAiImg() > 0){
            holder.setImageResource(R.id.iv_ai, item.getAiImg());
        } else {
            holder.setImageResource(R.id.iv_ai, 0);
        }

        // Both text fields are written on every bind, so they never carry over from a recycled
        // row.
        holder.setText(R.id.tv_ai, item.getAiName());
        holder.setText(R.id.tv_ai_data, item.getAiData());
    }
}
