/*
 * Binds each PlayerList entry to an item_sleep_music row, drawing its selection marker, name, a
 * pay badge and a cover image loaded through Glide. The base XRecyclerViewAdapter drives each row
 * by calling getItemLayoutResId and then bindData. bindData also writes the row position back into
 * the item as its play id.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class SleepMusicAdapter extends XRecyclerViewAdapter<PlayerList> {
    private Context mContext;
    public SleepMusicAdapter(Context context, RecyclerView rev, List<PlayerList> models) {
        super(rev, models);
        mContext = context;
    }

    @Override
    protected void bindData(XViewHolder viewHolder, final PlayerList item, final int position) {
        // The play id is overwritten with the current position on every bind, so it follows the
        // item's place in the list as last drawn.
        item.setPlayId(position);
        if (item.isSelect()){
            viewHolder.setBackgroundRes(R.id.iv_status, R.drawable.ic_svg_status);
        }else {
            viewHolder.setBackgroundRes(R.id.iv_status, R.drawable.ic_svg_status_nor);
        }
        viewHolder.setText(R.id.tv_music, item.getName());
        ImageView iv_music = viewHolder.getView(R.id.iv_music);
        ImageView iv_vip = viewHolder.getView(R.id.iv_vip);
        // A need_pay of 0 hides the badge and any other value shows it. is_pay then chooses the
        // badge image: 0 picks ic_svg_vip, anything else picks ic_svg_vip_pay.
        iv_vip.setVisibility(item.getNeed_pay() == 0 ? View.GONE : View.VISIBLE);
        iv_vip.setImageResource(item.getIs_pay() == 0 ? R.drawable.ic_svg_vip : R.drawable.ic_svg_vip_pay);

        // Without a URL no load is started; any pending load is cleared and the placeholder is shown.
        if (item.getIcon_url() != null && !item.getIcon_url().isEmpty()) {
            Glide.with(mContext)
                 .load(item.getIcon_url())
                 .placeholder(R.mipmap.cosleep_user_icon_about)
                 .into(iv_music);
        } else {
            Glide.with(mContext).clear(iv_music);
            iv_music.setImageResource(R.mipmap.cosleep_user_icon_about);
        }
    }

    @Override
    public int getItemLayoutResId(PlayerList item, int position) {
        return R.layout.item_sleep_music;
    }
}
