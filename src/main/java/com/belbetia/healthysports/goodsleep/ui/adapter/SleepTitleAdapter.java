/*
 * Renders each PlayerData name in an item_sleep_title row, styled by the item's select flag. The
 * selected entry gets white text on ic_shape_top, and the others get the loading-dialog message
 * color on ic_shape_unselect.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.player.PlayerData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class SleepTitleAdapter extends XRecyclerViewAdapter<PlayerData> {
    private Context mContext;
    public SleepTitleAdapter(Context context, RecyclerView rev, List<PlayerData> models) {
        super(rev, models);
        mContext = context;
    }

    @Override
    protected void bindData(XViewHolder viewHolder, final PlayerData item, final int position) {
        TextView tv_meditation_title = viewHolder.getView(R.id.tv_meditation_title);
        // Text color and background are both chosen from isSelect on every bind, so changing the
        // flag and rebinding the row moves the highlight. mContext is used here only to resolve
        // the color resources.
        tv_meditation_title.setTextColor(item.isSelect() ? mContext.getResources().getColor(R.color.white) :
                mContext.getResources().getColor(R.color.XFrame_loading_dialog_message));

        tv_meditation_title.setBackgroundResource(item.isSelect() ? R.drawable.ic_shape_top : R.drawable.ic_shape_unselect);
        tv_meditation_title.setText(item.getName());
    }

    @Override
    public int getItemLayoutResId(PlayerData item, int position) {
        return R.layout.item_sleep_title;
    }
}
