/*
 * Shows each BreedPregnancyData as an item_breed_pregnancy row, with its name in tv_name and its
 * tips text in tv_content.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.breed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedPregnancyData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class BreedPregnancyAdapter extends XRecyclerViewAdapter<BreedPregnancyData> {
    private Activity mContext;
    public BreedPregnancyAdapter(Activity context, RecyclerView rev, List<BreedPregnancyData> models) {
        super(rev, models);
        mContext = context;
    }

    private static final String TAG = BreedPregnancyAdapter.class.getSimpleName();

    /**
     * Returns the base count unchanged, so the row count is whatever the base adapter reports for
     * its models list.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Both text fields are overwritten on each bind, so recycled rows carry nothing over from
     * earlier items.
     */
    @Override
    protected void bindData(XViewHolder viewHolder, final BreedPregnancyData data, final int position) {

        viewHolder.setText(R.id.tv_name, data.getName());
        viewHolder.setText(R.id.tv_content, data.getTips());
    }

    @Override
    public int getItemLayoutResId(BreedPregnancyData item, int position) {
        return R.layout.item_breed_pregnancy;
    }
}
