/*
 * Lists HeartRateGuideBean items as item_health_rate rows. Each row pairs a guide text from
 * getReteContent() with an optional picture from getRateImg().
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.HeartRateGuideBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/**
 * 展示数据  RecyclerView
 */
public class HeartRateGuideAdapter extends XRecyclerViewAdapter<HeartRateGuideBean> {

    private static final String TAG =  "HeartRateGuideApapter";
    /**
     * Set to the constructor's items argument, which is the same list handed to the base adapter.
     */
    private List<HeartRateGuideBean> mHealthBeans;

    public HeartRateGuideAdapter(RecyclerView recyclerView, List<HeartRateGuideBean> items) {
        super(recyclerView, items);
        this.mHealthBeans = items;
    }

    @Override
    public int getItemLayoutResId(HeartRateGuideBean healthBean, int position) {
        return R.layout.item_health_rate;
    }

    @Override
    protected void bindData(XViewHolder holder, HeartRateGuideBean item, int position) {
        holder.setText(R.id.tv_rate_guide, item.getReteContent());

        // The picture is set only for a positive getRateImg() resource id.
        if(item.getRateImg() > 0){
            holder.setImageResource(R.id.iv_rate_guide, item.getRateImg());
        }
    }
}
