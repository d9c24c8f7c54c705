/*
 * Binds BreedFoodData entries to item_breed_tool rows, showing a name and an icon. An icon with a
 * non-empty URL loads through Glide with ic_svg_food_default as its placeholder. Otherwise that
 * drawable is set directly.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.breed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedFoodData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class BreedFoodAdapter extends XRecyclerViewAdapter<BreedFoodData> {
    /**
     * Glide.with receives this Activity, so image loads are tied to its lifecycle.
     */
    private Activity mContext;
    public BreedFoodAdapter(Activity context, RecyclerView rev, List<BreedFoodData> models) {
        super(rev, models);
        mContext = context;
    }

    private static final String TAG = BreedFoodAdapter.class.getSimpleName();

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder viewHolder, final BreedFoodData data, final int position) {

        viewHolder.setText(R.id.tv_name, data.getName());
        ImageView iv_icon = viewHolder.getView(R.id.iv_icon);
        // A null and an empty icon string both take the else branch and show the default drawable.
        if (!TextUtils.isEmpty(data.getIcon())){
            Glide.with(mContext).load(data.getIcon())
                 .placeholder(R.drawable.ic_svg_food_default).into(iv_icon);
        }else {
            iv_icon.setImageResource(R.drawable.ic_svg_food_default);
        }
    }

    @Override
    public int getItemLayoutResId(BreedFoodData item, int position) {
        return R.layout.item_breed_tool;
    }
}
