/*
 * Shows each BreedToolBean as an item_breed_tool row with its name and, when one is given, an icon
 * supplied as a drawable resource id.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.breed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedToolBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class BreedToolAdapter extends XRecyclerViewAdapter<BreedToolBean> {
    private Activity mContext;
    public BreedToolAdapter(Activity context, RecyclerView rev, List<BreedToolBean> models) {
        super(rev, models);
        mContext = context;
    }

    private static final String TAG = BreedToolAdapter.class.getSimpleName();

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder viewHolder, final BreedToolBean data, final int position) {
        viewHolder.setText(R.id.tv_name, data.getName());



        // Only a positive resource id is set. With 0 or below, the icon view is left as it was,
        // which in a recycled row is the earlier item's icon.
        if (data.getImg() > 0){
            viewHolder.setImageResource(R.id.iv_icon,data.getImg());
        }

    }

    @Override
    public int getItemLayoutResId(BreedToolBean item, int position) {
        return R.layout.item_breed_tool;
    }
}
