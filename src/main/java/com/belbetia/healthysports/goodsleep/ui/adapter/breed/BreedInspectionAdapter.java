/*
 * Shows each BreedInspectionBean as an item_breed_inspect row holding its name and its content
 * text, with no images or click handling.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.breed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedInspectionBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/**
 * The models list is handed to the base adapter at construction, and getItemCount below passes the
 * base count through unchanged.
 */
public class BreedInspectionAdapter extends XRecyclerViewAdapter<BreedInspectionBean> {
    private Activity mContext;
    public BreedInspectionAdapter(Activity context, RecyclerView rev, List<BreedInspectionBean> models) {
        super(rev, models);
        mContext = context;
    }

    private static final String TAG = BreedInspectionAdapter.class.getSimpleName();

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder viewHolder, final BreedInspectionBean data, final int position) {

        // Both fields are rewritten on each bind, so a recycled row carries nothing over from its
        // earlier item.
        viewHolder.setText(R.id.tv_name, data.getName());
        viewHolder.setText(R.id.tv_content, data.getContent());
    }

    @Override
    public int getItemLayoutResId(BreedInspectionBean item, int position) {
        return R.layout.item_breed_inspect;
    }
}
