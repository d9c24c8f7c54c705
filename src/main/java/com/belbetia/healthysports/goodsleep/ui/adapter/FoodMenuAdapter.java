/*
 * Renders a food category menu. The selected entry's row turns white with colorPrimaryDark text,
 * while the others stay transparent with voice_black text. Selection is read from each
 * FoodMenuData's isSelect flag, so changing the selection means updating the flags and refreshing
 * the list.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.food.FoodMenuData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class FoodMenuAdapter extends XRecyclerViewAdapter<FoodMenuData> {
    private Context mContext;
    public FoodMenuAdapter(Context context, RecyclerView recyclerView, List<FoodMenuData> items) {
        super(recyclerView, items);
        mContext = context;
    }

    @Override
    protected void bindData(XViewHolder holder, FoodMenuData data, int position) {
        holder.setText(R.id.tv_food_name, data.getName());
        RelativeLayout rlFoodBg = (RelativeLayout) holder.getView(R.id.rl_food_bg);
        // Both colors are set on every bind so a recycled row never keeps another item's
        // highlight.
        rlFoodBg.setBackgroundColor(mContext.getResources().getColor(data.isSelect() ? R.color.white : R.color.transparent));
        TextView tvFoodName = (TextView) holder.getView(R.id.tv_food_name);
        tvFoodName.setTextColor(mContext.getResources().getColor(data.isSelect() ? R.color.colorPrimaryDark : R.color.voice_black));
    }

    @Override
    public int getItemLayoutResId(FoodMenuData item, int position) {
        return R.layout.item_food_menu;
    }
}
