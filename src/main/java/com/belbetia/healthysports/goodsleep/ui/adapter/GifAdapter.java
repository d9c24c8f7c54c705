/*
 * Fills a RecyclerView with GifBean items, one item_gif row each, whose only content is an
 * animated image. The bean's getGif() value is used as a drawable resource id and handed straight
 * to a GifImageView, which plays animated GIF resources.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.sleepy.GifBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 展示数据  RecyclerView
 */
public class GifAdapter extends XRecyclerViewAdapter<GifBean> {

    private static final String TAG = "GifAdapter";
    private Activity mContext;

    public GifAdapter(Activity context, RecyclerView recyclerView, List<GifBean> items) {
        super(recyclerView, items);
        this.mContext = context;
    }

    @Override
    public int getItemLayoutResId(GifBean gifBean, int position) {
        return R.layout.item_gif;
    }

    @Override
    public int getItemCount() {
        // Delegates unchanged, so the row count is the size of the item list given to the base
        // adapter.
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder holder, GifBean item, int position) {
        GifImageView ivGif = ((GifImageView) holder.getView(R.id.iv_gif));
        ivGif.setImageResource(item.getGif());
    }
}
