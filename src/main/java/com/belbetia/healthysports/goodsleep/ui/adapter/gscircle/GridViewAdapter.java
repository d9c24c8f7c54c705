/*
 * Backs a picture grid. Cells below mList.size() show the picked paths through Glide,
 * centre-cropped with rounded corners, and one trailing cell shows the platform add icon while
 * fewer than MAX_PIC paths are held. getCount, getItem and getView all compare position with
 * mList.size() to tell an image cell from the add cell.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.gscircle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.view.GlideRoundTransform;

import java.util.List;

/**
 * 九宫格: the picked pictures, followed by an add tile while fewer than MAX_PIC are picked.
 */
public class GridViewAdapter extends BaseAdapter {

    /**
     * Same limit as the publish screen's click handler.
     */
    private static final int MAX_PIC = 6;

    /**
     * Image paths or URLs passed to Glide, kept by reference, so entries the caller changes appear
     * after the adapter is refreshed.
     */
    private List<String> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public GridViewAdapter(Context mContext, List<String> mList) {
        super();
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // One extra cell for the add tile until the limit is reached.
        return mList.size() < MAX_PIC ? mList.size() + 1 : MAX_PIC;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no data item, so it yields null. Example: with 3 paths getCount is 4
        // and position 3 returns null; with 7 paths getCount is 6 and positions 0 to 5 are all
        // images.
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item_gs3, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.pic_iv);
        if (position < mList.size()) {
            Glide.with(mContext).load(mList.get(position))
                    .centerCrop()
                    .transform(new GlideRoundTransform(mContext))
                    .placeholder(R.drawable.ic_svg_default_picture).into(img);
        } else {
            // 添加图片
            Glide.with(mContext).clear(img);
            // Clearing first cancels any Glide load still bound to this recycled cell, which could
            // otherwise replace the add icon when it finished.
            img.setImageResource(android.R.drawable.ic_input_add);
        }
        return convertView;
    }
}
