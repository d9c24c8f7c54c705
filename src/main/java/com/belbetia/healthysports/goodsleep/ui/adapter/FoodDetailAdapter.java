/*
 * Lists foods as numbered rows, each showing the name, the calorie value and an image that Glide
 * loads with a placeholder, center cropping and a rounded transform. The index shown is one-based,
 * and the image is only requested when the item has one.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.food.FoodListData;
import com.belbetia.healthysports.goodsleep.ui.view.GlideRoundTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class FoodDetailAdapter extends XRecyclerViewAdapter<FoodListData> {
    private Context mContext;
    public FoodDetailAdapter(Context context, RecyclerView recyclerView, List<FoodListData> items) {
        super(recyclerView, items);
        mContext = context;
    }

    @Override
    protected void bindData(XViewHolder holder, FoodListData data, int position) {
        // Positions start at 0, so the first row reads 1; adding an empty string turns the number
        // into text, so position 4 shows "5".
        holder.setText(R.id.tv_index, (position + 1) + "");
//        名称
        holder.setText(R.id.tv_food, data.getName());
//        食物热量
        holder.setText(R.id.tv_data, data.getCalories() + "");
        ImageView ivFood = (ImageView) holder.getView(R.id.iv_food);
        // When there is no image, the placeholder is shown instead of any earlier picture.
        if (data.getImg() != null && !data.getImg().isEmpty()) {
            Glide.with(mContext)
                    .load(data.getImg())
                    .placeholder(R.drawable.ic_svg_star_light_big)
                    .centerCrop()
                    .transform(new GlideRoundTransform(mContext))
                    .into(ivFood);

        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .placeholder(R.drawable.ic_svg_star_light_big)
                    .into(ivFood);
        }
    }

    @Override
    public int getItemLayoutResId(FoodListData item, int position) {
        return R.layout.item_food_details;
    }
}
