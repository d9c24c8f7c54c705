/*
 * Binds each PlayerList item to an item_sleep_aid row showing its name, title, play count, a badge
 * and a rounded cover image loaded with Glide. The base XRecyclerViewAdapter creates the holders
 * and calls bindData for each visible position. getItemLayoutResId returns that single layout for
 * every item. Binding also writes the row position into the item as its play id, so the list order
 * decides those ids.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.meditation;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.view.GlideRoundTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class MeditationHomeMusicAdapter extends XRecyclerViewAdapter<PlayerList> {
    private static final String TAG = "MeditationVideoAdapter";
    /**
     * Glide.with receives this Activity, so image requests follow the activity's lifecycle.
     */
    private Activity mContext;
    public MeditationHomeMusicAdapter(Activity context, RecyclerView rv, List<PlayerList> datas) {
        super(rv, datas);
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder holder, PlayerList data, int position) {
        // The play id is overwritten with the current position on every bind, e.g. the third row
        // gets 2. Reordering the list therefore changes the ids.
        data.setPlayId(position);
        holder.setText(R.id.tv_sleep_aid, data.getName());
        holder.setText(R.id.tv_content, data.getTitle());
        ImageView iv = holder.getView(R.id.iv_sleep_aid);
        ImageView iv_vip = holder.getView(R.id.iv_vip);
        // The badge is visible only when need_pay equals 1. Its drawable depends on whether is_pay
        // is 0 or any other value.
        iv_vip.setVisibility(data.getNeed_pay() == 1? View.VISIBLE : View.GONE);
        iv_vip.setImageResource(data.getIs_pay() ==0? R.drawable.ic_svg_vip:R.drawable.ic_svg_vip_pay);
        // Concatenating with an empty string turns the numeric count into text, e.g. 120 becomes
        // "120".
        holder.setText(R.id.tv_count, "" + data.getPlay_volume());
        // Hides the count row for a zero count and shows it otherwise.
        if(data.getPlay_volume() == 0) {
            holder.getView(R.id.ll_count).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_count).setVisibility(View.VISIBLE);
        }
        // With a null or empty icon url the placeholder drawable is loaded instead.
        if (data.getIcon_url() != null && !data.getIcon_url().isEmpty()) {
            Glide.with(mContext)
                    .load(data.getIcon_url())
                    .placeholder(R.drawable.ic_shape_unselect)
                    .centerCrop()

                    .transform(new GlideRoundTransform(mContext))
                    .into(iv);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.ic_shape_unselect)
                    .into(iv);
        }
    }

    @Override
    public int getItemLayoutResId(PlayerList data, int position) {
        return R.layout.item_sleep_aid;
    }
}
