/*
 * Shows a list of picture URLs, one image per row, and reports taps back by row position. A caller
 * registers an IPayItem through setOnImageListener. Each image's click listener reads that field
 * when tapped, so a listener set after binding still gets the clicks.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.gscircle;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.impl.IPayItem;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class GoodSleepCircleDetailAdapter extends XRecyclerViewAdapter<String> {

    private static final String TAG = "GoodSleepCircleDetailAdapter";
    private Activity mContext;
    /**
     * Tap callback that may stay null; taps are ignored until setOnImageListener sets it.
     */
    IPayItem mIPayItem;

    public GoodSleepCircleDetailAdapter(Activity activity, RecyclerView recyclerView, List<String> datas) {
        super(recyclerView, datas);
        this.mContext = activity;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemLayoutResId(String item, int position) {
        return R.layout.item_gs_circle_pic;
    }

    @Override
    protected void bindData(XViewHolder holder, String item, int position) {
        final ImageView imageView = (ImageView) holder.getView(R.id.pv_pic);
        Glide.with(mContext)
                .load(item)
                .placeholder(R.drawable.ic_svg_default_picture)
                .into(imageView);
        //点击图片时回调其位置
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIPayItem != null) {
                    // Passes the position captured at bind time, which is the row's index in the
                    // URL list when it was last bound.
                    mIPayItem.payItem(position);
                }
            }
        });
    }

    public void setOnImageListener(IPayItem iPayItem) {
        this.mIPayItem = iPayItem;
    }
}
