/*
 * Binds MeditationMusicData items to item_sleep_aid rows with a name, a rounded cover picture and
 * a play-state icon. bindData loads the cover address through Glide with GlideRoundTransform and
 * falls back to a fixed drawable. It picks the icon from isSelect(), so changing an item's
 * selection and refreshing the adapter swaps its icon.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicData;
import com.belbetia.healthysports.goodsleep.ui.view.GlideRoundTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/**
 * 展示数据  RecyclerView
 */
public class MeditationHomeAdapter extends XRecyclerViewAdapter<MeditationMusicData> {

    /**
     * Context used for Glide.with and for building GlideRoundTransform.
     */
    private Context mContext;

    public MeditationHomeAdapter(Context context, RecyclerView recyclerView, List<MeditationMusicData> items) {
        super(recyclerView, items);
        this.mContext = context;
    }

    @Override
    public int getItemLayoutResId(MeditationMusicData sleepAidMusicBean, int position) {
        return R.layout.item_sleep_aid;
    }

    /**
     * The cover loads only for a non-null, non-empty address. Otherwise the view shows the
     * placeholder image.
     */
    @Override
    protected void bindData(XViewHolder holder, MeditationMusicData item, int position) {
        holder.setText(R.id.tv_sleep_aid, item.getName());

        ImageView  ivSleepAid=((ImageView)holder.getView(R.id.iv_sleep_aid));
        if(item.getCoverPicture() != null && !item.getCoverPicture().isEmpty()){
            Glide.with(mContext)
                    .load(item.getCoverPicture())
                    .placeholder(R.drawable.ic_shape_unselect)
                    .centerCrop().transform(new GlideRoundTransform(mContext))
                    .into(ivSleepAid);
        } else {
            ivSleepAid.setImageResource(R.drawable.ic_shape_unselect);
        }
        // A selected item shows the pause icon and any other item shows the play icon. The icon is
        // set on every bind, so a recycled row never keeps a stale one.
        holder.setImageResource(R.id.iv_sleep_music, item.isSelect() ? R.drawable.ic_svg_sleep_pause:R.drawable.ic_svg_sleep_play);
    }
}
