/*
 * Renders a numbered track list of PlayerList items in item_meditation_music rows, each with
 * progress time, play count and a play/pause button. A tap on the button is forwarded by position
 * to an IPayItem callback registered through setPlayMusicListener. Until one is registered, taps
 * do nothing. Binding also stamps each item's play id with its position.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.meditation;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.impl.IPayItem;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.utils.TimeUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class MeditationMusicAdapter extends XRecyclerViewAdapter<PlayerList> {
    private static final String TAG = "MeditationMusicAdapter";
    private Activity mContext;

    public MeditationMusicAdapter(Activity context, RecyclerView rv, List<PlayerList> datas) {
        super(rv, datas);
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder holder, PlayerList data, int position) {
        TextView tvTime = holder.getView(R.id.tv_time);
        // A total duration of 0 hides the time and clears its text, so a recycled row shows no
        // stale value. Otherwise the row shows current/total, each part formatted by
        // TimeUtils.formatTime.
        tvTime.setVisibility(data.getAllDuration() == 0? View.GONE : View.VISIBLE);
        if(data.getAllDuration() == 0){
            tvTime.setText("");
        }else {
            tvTime.setText(TimeUtils.formatTime(data.getCurrentDuration()) + "/" + TimeUtils.formatTime(data.getAllDuration()));
        }
        data.setPlayId(position);
        // The int addition runs before the string concatenation, so position 0 is shown as "1".
        holder.setText(R.id.tv_num, position + 1+ "");
        holder.setText(R.id.tv_name, data.getName());
        ImageView iv = holder.getView(R.id.iv_play);
        holder.setText(R.id.tv_count, "" + data.getPlay_volume());
        // The pause icon is shown while the item is selected and the play icon otherwise.
        iv.setImageResource(data.isSelect()? R.drawable.ic_svg_moditation_pause : R.drawable.ic_svg_moditation_play);
        // A new listener is attached on each bind and captures that bind's position, which is the
        // value later passed to payItem.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIPayItem != null)
                    mIPayItem.payItem(position);
            }
        });
    }

    /**
     * Optional callback, null until setPlayMusicListener is called. The click handler checks for
     * null before using it.
     */
    private IPayItem mIPayItem;
    public void setPlayMusicListener(IPayItem iPayItem){
        this.mIPayItem = iPayItem;
    }
    @Override
    public int getItemLayoutResId(PlayerList data, int position) {
        return R.layout.item_meditation_music;
    }
}
