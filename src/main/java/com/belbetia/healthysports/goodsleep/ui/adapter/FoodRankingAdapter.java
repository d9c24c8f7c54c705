/*
 * Binds a list of FoodMenuBean items into a RecyclerView, one item_food_ranking row each, showing
 * a name and an image. bindData picks the image source for each row: a non-empty getImg() address
 * is loaded through Glide, cropped and passed through GlideRoundTransform, while a null or empty
 * address shows a fixed star drawable.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.food.FoodMenuBean;
import com.belbetia.healthysports.goodsleep.ui.view.GlideRoundTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/**
 * 展示数据  RecyclerView
 */
public class FoodRankingAdapter extends XRecyclerViewAdapter<FoodMenuBean> {

    /**
     * Context handed to Glide.with and to GlideRoundTransform in bindData.
     */
    private Context mContext;

    public FoodRankingAdapter(Context context, RecyclerView recyclerView, List<FoodMenuBean> items) {
        super(recyclerView, items);
        this.mContext = context;
    }

    @Override
    public int getItemLayoutResId(FoodMenuBean foodMenuBean, int position) {
        return R.layout.item_food_ranking;
    }

    @Override
    protected void bindData(XViewHolder holder, FoodMenuBean item, int position) {
        holder.setText(R.id.tv_food, item.getName());

        ImageView  ivFood=((ImageView)holder.getView(R.id.iv_food));
        if(item.getImg() != null && !item.getImg().isEmpty()){
            Glide.with(mContext)
                    .load(item.getImg())
                    .placeholder(R.drawable.ic_svg_star_light_big)
                    .centerCrop().transform(new GlideRoundTransform(mContext))
                    .into(ivFood);
        }else {
            // Setting the drawable explicitly replaces whatever image a recycled row last showed.
            ivFood.setImageResource(R.drawable.ic_svg_star_light_big);
        }
    }
}
