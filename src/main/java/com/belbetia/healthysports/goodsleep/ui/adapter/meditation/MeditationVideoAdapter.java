/*
 * Binds VideoBean items to item_sleep_aid rows, showing the video name and a rounded,
 * center-cropped thumbnail that Glide loads from the item's image url. The base adapter calls
 * bindData for each visible position, and getItemLayoutResId returns one layout for all items.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.meditation;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.player.VideoBean;
import com.belbetia.healthysports.goodsleep.ui.view.GlideRoundTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class MeditationVideoAdapter extends XRecyclerViewAdapter<VideoBean> {
    private static final String TAG = "MeditationVideoAdapter";
    private Activity mContext;
    public MeditationVideoAdapter(Activity context, RecyclerView rv, List<VideoBean> datas) {
        super(rv, datas);
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder holder, VideoBean data, int position) {
        // The row's title view shows the video name.
        holder.setText(R.id.tv_sleep_aid, data.getVideoName());
        ImageView iv = holder.getView(R.id.iv_sleep_aid);
        // With a null or empty image url only the placeholder is shown, so a recycled view does
        // not keep its old thumbnail.
        if (data.getImgUrl() != null && !data.getImgUrl().isEmpty()) {
            Glide.with(mContext)
                    .load(data.getImgUrl())
                    .placeholder(R.drawable.ic_shape_unselect)
                    .centerCrop()

                    .transform(new GlideRoundTransform(mContext))
                    .into(iv);
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .placeholder(R.drawable.ic_shape_unselect)
                    .into(iv);
        }
        ImageView iv_music = holder.getView(R.id.iv_sleep_music);

    }

    @Override
    public int getItemLayoutResId(VideoBean data, int position) {
        // This is the same layout the home music adapter uses, so both adapters bind the
        // tv_sleep_aid and iv_sleep_aid ids.
        return R.layout.item_sleep_aid;
    }
}
