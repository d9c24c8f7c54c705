/*
 * Shows GoodAttribute items as item_goods_type rows, each with a text and a selection tick. The
 * item's status decides whether a row is shown or hidden, and its tick icon follows isSelect(), so
 * changing an item's selection and refreshing the adapter redraws the tick.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.sleepy.GoodAttribute;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/**
 * 展示数据  RecyclerView
 */
public class GoodsTypeAdapter extends XRecyclerViewAdapter<GoodAttribute> {

    private static final String TAG = "GoodsTypeAdapter";

    public GoodsTypeAdapter(RecyclerView recyclerView, List<GoodAttribute> items) {
        super(recyclerView, items);
    }

    @Override
    public int getItemLayoutResId(GoodAttribute goodAttribute, int position) {
        return R.layout.item_goods_type;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder holder, GoodAttribute item, int position) {
        holder.setText(R.id.tv_goods_txt, item.getContent());
        LinearLayout itemView = ((LinearLayout) holder.getView(R.id.ll_goods_item));
        // Only status 1 shows the row. Any other value, such as 0 or 2, collapses it with GONE, so
        // it takes no space while keeping its adapter position.
        itemView.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        ImageView ivSelect = ((ImageView) holder.getView(R.id.iv_goods_select));
        ivSelect.setImageResource(item.isSelect() ? R.drawable.ic_svg_select : R.drawable.ic_svg_select_nor);
    }
}
