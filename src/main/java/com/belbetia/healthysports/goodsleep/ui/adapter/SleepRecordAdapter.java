/*
 * Shows each SleepData entry in an item_sleep_record row as two text fields, filled from getData
 * and getSleepName, with no images or click handling.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.SleepData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class SleepRecordAdapter extends XRecyclerViewAdapter<SleepData> {
    public SleepRecordAdapter(RecyclerView rev, List<SleepData> models) {
        super(rev, models);
    }

    private static final String TAG = SleepRecordAdapter.class.getSimpleName();
    @Override
    protected void bindData(XViewHolder viewHolder, final SleepData item, final int position) {
        // Both texts are set on every bind, so a recycled row always shows the current item's
        // values.
        viewHolder.setText(R.id.tv_sleep_data, item.getData());
        viewHolder.setText(R.id.tv_sleep_name, item.getSleepName());
    }

    @Override
    public int getItemLayoutResId(SleepData item, int position) {
        return R.layout.item_sleep_record;
    }
}
