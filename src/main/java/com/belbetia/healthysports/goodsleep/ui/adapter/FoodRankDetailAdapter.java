/*
 * Lists food rank entries, each row showing the name and its rank number as text, with no click
 * handling.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.food.FoodDetailList;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class FoodRankDetailAdapter extends XRecyclerViewAdapter<FoodDetailList> {
    public FoodRankDetailAdapter(RecyclerView recyclerView, List<FoodDetailList> items) {
        super(recyclerView, items);
    }

    @Override
    protected void bindData(XViewHolder holder, FoodDetailList data, int position) {
        holder.setText(R.id.tv_name, data.getName() );
        // The rank becomes text by adding an empty string, so rank 3 shows "3".
        holder.setText(R.id.tv_rank, data.getRank() + "" );

    }

    @Override
    public int getItemLayoutResId(FoodDetailList item, int position) {
        return R.layout.item_food_details_rank;
    }
}
