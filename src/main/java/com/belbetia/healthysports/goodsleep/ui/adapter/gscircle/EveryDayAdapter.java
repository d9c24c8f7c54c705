/*
 * Binds each recommended track to a row that shows its name, a selection background on the icon
 * view and an icon loaded by Glide. Binding also writes the row's adapter position back into the
 * item as its play id, so the item's id follows its current place in the list.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.gscircle;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/**
 * 每日推荐音乐列表适配器
 */
public class EveryDayAdapter extends XRecyclerViewAdapter<PlayerList> {

    private Context mContext;

    public EveryDayAdapter(Context context, RecyclerView recyclerView, List<PlayerList> datas) {
        super(recyclerView, datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(XViewHolder holder, PlayerList item, int position) {
        // The play id is rewritten on every bind. After the list changes order or size, each item
        // keeps the position it was last drawn at.
        item.setPlayId(position);
        if (item.isSelect()) {
            holder.setBackgroundRes(R.id.iv_music, R.drawable.ic_svg_select);
        } else {
            holder.setBackgroundRes(R.id.iv_music, R.color.transparent);
        }

        holder.setText(R.id.tv_music, item.getName());

        ImageView view = (ImageView) holder.getView(R.id.iv_music);
        // Only load the icon when the URL is present and not empty.
        if (item.getIcon_url() != null && !item.getIcon_url().isEmpty()) {
            Glide.with(mContext).load(item.getIcon_url()).placeholder(R.mipmap.vip_test_card).into(view);
        }

    }

    @Override
    public int getItemLayoutResId(PlayerList playerList, int position) {
        return R.layout.item_every_day_music;
    }

}
