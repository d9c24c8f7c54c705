/*
 * Fills item_sleep_moditation rows from PlayerList items with a title, a name, a duration in
 * minutes and an icon loaded with Glide. Each bind also stores the row's position in the item.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class SleepModitationAdapter extends XRecyclerViewAdapter<PlayerList>{
    private static final String TAG = "SleepModitationAdapter";
    private Context mContext;

    public SleepModitationAdapter(Context context, RecyclerView recyclerView, List<PlayerList> mSleepModitationBeans) {
        super(recyclerView, mSleepModitationBeans);
        mContext = context;
    }
    @Override
    protected void bindData(XViewHolder xViewHolder, PlayerList data, int position) {
        // Writing the position into the item means its play id is the position of its latest bind.
        // An item that has never been bound keeps whatever id it already had.
        data.setPlayId(position);
        xViewHolder.setText(R.id.tv_moditation_title, data.getTitle());
        xViewHolder.setText(R.id.tv_moditation_content, data.getName());
        // The time value is concatenated with a unit suffix, so 15 becomes "15" followed by that
        // suffix.
        xViewHolder.setText(R.id.tv_time, data.getTime()+"分钟");
        ImageView imageView_icon = xViewHolder.getView(R.id.iv_icon);
        // The icon URL goes to Glide without an emptiness check, unlike the other adapters that
        // set a local drawable themselves.
        Glide.with(mContext).load(data.getIcon_url()).placeholder(R.drawable.ic_svg_player_menu).into(imageView_icon);

    }
    @Override
    public int getItemLayoutResId(PlayerList sleepModitationBean, int i) {
        return R.layout.item_sleep_moditation;
    }




}
