/*
 * Lists BreedFoodListData entries for a single food in item_breed_food_list_detail rows. The food
 * name is fixed at construction and combined with each entry's species name to form a question
 * heading. Each row also shows the species name, the trimmed description and a status icon chosen
 * by type.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.breed;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedFoodListData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class BreedFoodListDetailAdapter extends XRecyclerViewAdapter<BreedFoodListData> {
    private Activity mContext;
    private String foodName;
    public BreedFoodListDetailAdapter(Activity context, String foodName, RecyclerView rev, List<BreedFoodListData> models) {
        super(rev, models);
        mContext = context;
        this.foodName = foodName;
    }

    private static final String TAG = BreedFoodListDetailAdapter.class.getSimpleName();

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder viewHolder, final BreedFoodListData data, final int position) {

        // For a species name A and a food name B, the heading reads A敢吃B吗.
        viewHolder.setText(R.id.tv_food, data.getSpecies_name() + "敢吃" + foodName + "吗");


        viewHolder.setText(R.id.tv_eat_name, data.getSpecies_name());
        // getDesc must not return null here, because trim is called on its result directly.
        viewHolder.setText(R.id.tv_desc, data.getDesc().trim());


        ImageView iv_eat_state = viewHolder.getView(R.id.iv_eat_state);

        setFoodEatState(iv_eat_state, data);


    }

    /**
     * Types 0 to 3 pick the select, tips, warning or error icon. Any other type sets nothing,
     * leaving whatever icon the view already shows.
     */
    private void setFoodEatState(ImageView imageView, BreedFoodListData breedFoodListData){
        switch (breedFoodListData.getType()){
            case 0:
                imageView.setImageResource(R.drawable.ic_svg_select);
                break;
            case 1:
                imageView.setImageResource(R.drawable.ic_svg_tips);
                break;
            case 2:
                imageView.setImageResource(R.drawable.ic_svg_warning);
                break;
            case 3:
                imageView.setImageResource(R.drawable.ic_svg_error);
                break;
        }
    }

    @Override
    public int getItemLayoutResId(BreedFoodListData item, int position) {
        return R.layout.item_breed_food_list_detail;
    }
}
