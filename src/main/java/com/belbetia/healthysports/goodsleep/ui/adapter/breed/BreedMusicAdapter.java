/*
 * Binds PlayerList tracks into item_breed_music rows with a name, a play or pause button and a
 * background image, and forwards button taps to an optional IPayItem listener. The selected item
 * shows the pause icon and all others show the play icon. Until setPlayListener is called, taps do
 * nothing.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.breed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.impl.IPayItem;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class BreedMusicAdapter extends XRecyclerViewAdapter<PlayerList> {
    private Activity mContext;
    private IPayItem mIPayItem;
    public BreedMusicAdapter(Activity context, RecyclerView rev, List<PlayerList> models) {
        super(rev, models);
        mContext = context;
    }

    private static final String TAG = "BreedFoodAdapter";

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder viewHolder, final PlayerList data, final int position) {

        viewHolder.setText(R.id.tv_name, data.getName());

        final ImageView iv_play = viewHolder.getView(R.id.iv_play);
        iv_play.setImageResource(data.isSelect() ?
            R.drawable.ic_svg_moditation_pause : R.drawable.ic_svg_moditation_play);
        ImageView iv_bg = viewHolder.getView(R.id.iv_bg);
        if (!TextUtils.isEmpty(data.getIcon_url())){
            Glide.with(mContext).load(data.getIcon_url()).placeholder(R.drawable.ic_shape_unselect).into(iv_bg);
        }else {
            iv_bg.setImageResource(R.drawable.ic_shape_unselect);
        }

        // A new listener replaces the row's previous one on each bind. It reports the position
        // captured at bind time rather than looking it up when tapped.
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIPayItem != null) {
                    mIPayItem.payItem(position);
                }
            }
        });
    }

    /**
     * The field is read on every tap, so setting or replacing the listener also affects rows that
     * are already bound.
     */
    public void setPlayListener(IPayItem iPlayList) {
        this.mIPayItem = iPlayList;
    }

    @Override
    public int getItemLayoutResId(PlayerList item, int position) {
        return R.layout.item_breed_music;
    }
}
