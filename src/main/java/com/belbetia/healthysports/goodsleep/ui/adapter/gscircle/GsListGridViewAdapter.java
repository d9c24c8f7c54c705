/*
 * Supplies the picture cells of a post's grid, one per URL, each loaded by Glide with center crop
 * and rounded corners. The cell layout is chosen from the list size, using the same thresholds
 * that GoodSleepCircleListAdapter uses for the grid's column count, so each column band has its
 * own layout.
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

public class GsListGridViewAdapter extends BaseAdapter {
    private List<String> mList;
    private Context mContext;
    private LayoutInflater inflater = null;

    public GsListGridViewAdapter(Context mContext, List<String> mList) {
        super();
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid requests no views.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int picSize = mList.size();
        int itemLayoutId = R.layout.grid_item_gs;
        // One picture uses grid_item_gs, two to four use grid_item_gs2, and five or more use
        // grid_item_gs3. The preset value already covers the one-picture case.
        if (picSize <= 1) {
            itemLayoutId = R.layout.grid_item_gs;
        } else if (picSize <= 4) {
            itemLayoutId = R.layout.grid_item_gs2;
        } else {
            itemLayoutId = R.layout.grid_item_gs3;
        }
        // convertView is replaced by a fresh inflation on each call, so no cell state carries over
        // from a previously shown picture.
        convertView = inflater.inflate(itemLayoutId, parent, false);
        ImageView img = (ImageView) convertView.findViewById(R.id.pic_iv);

        String url = mList.get(position);
        Glide.with(mContext).load(url)
                .centerCrop()
                .transform(new GlideRoundTransform(mContext))
                .placeholder(R.drawable.ic_svg_default_picture).into(img);
        return convertView;
    }
}
