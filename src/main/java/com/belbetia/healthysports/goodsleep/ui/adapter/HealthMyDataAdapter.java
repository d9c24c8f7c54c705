/*
 * Binds HealthAISportBean items to item_health_my_data rows, each with an image, a name and a data
 * value. It reads the same bean fields as HealthAISportAdapter but inflates its own layout.
 */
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
public class HealthMyDataAdapter extends XRecyclerViewAdapter<HealthAISportBean> {

    private static final String TAG =  "HealthMyDataApapter";

    public HealthMyDataAdapter(RecyclerView recyclerView, List<HealthAISportBean> items) {
        super(recyclerView, items);
    }

    @Override
    public int getItemLayoutResId(HealthAISportBean healthAISportBean, int position) {
        return R.layout.item_health_my_data;
    }

    @Override
    protected void bindData(XViewHolder holder, HealthAISportBean item, int position) {
        // Only a positive getAiImg() is used as a drawable resource id and set on iv_ai.
        if(item.getAiImg() > 0){
            holder.setImageResource(R.id.iv_ai, item.getAiImg());
        }

        holder.setText(R.id.tv_ai, item.getAiName());
        holder.setText(R.id.tv_ai_data, item.getAiData());
    }
}
