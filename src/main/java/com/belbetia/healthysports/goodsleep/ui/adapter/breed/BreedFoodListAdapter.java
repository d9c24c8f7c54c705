/*
 * Renders each BreedFoodListRootData as an item_breed_food_list row with the food name, a cover
 * image and up to four status indicators built from its tags list. bindData first resets every
 * indicator slot, then walks the tags by index. Tags 0 to 2 become icons through setFoodEatState,
 * and tag 3 becomes either an icon or an age label depending on its age_type. The cover loads
 * through Glide when a URL is present and falls back to ic_svg_default_foods otherwise.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.breed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedFoodListData;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedFoodListRootData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class BreedFoodListAdapter extends XRecyclerViewAdapter<BreedFoodListRootData> {
    private Activity mContext;
    public BreedFoodListAdapter(Activity context, RecyclerView rev, List<BreedFoodListRootData> models) {
        super(rev, models);
        mContext = context;
    }

    private static final String TAG = BreedFoodListAdapter.class.getSimpleName();

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder viewHolder, final BreedFoodListRootData data, final int position) {

        viewHolder.setText(R.id.tv_food, data.getName());


        ImageView iv_eat_state_1 = viewHolder.getView(R.id.iv_eat_state_1);
        ImageView iv_eat_state_2 = viewHolder.getView(R.id.iv_eat_state_2);
        ImageView iv_eat_state_3 = viewHolder.getView(R.id.iv_eat_state_3);

        ImageView iv_eat_state_4 = viewHolder.getView(R.id.iv_eat_state_4);
        // The view with id iv_eat_baby is used as a TextView and shares the fourth slot with
        // iv_eat_state_4. The branches below keep exactly one of the two visible.
        TextView tv_eat_count = viewHolder.getView(R.id.iv_eat_baby);
        // Only the first four tags are used; later tags are ignored. All slots are cleared first,
        // so a recycled row does not keep state from an earlier item.
        iv_eat_state_1.setImageDrawable(null);
        iv_eat_state_2.setImageDrawable(null);
        iv_eat_state_3.setImageDrawable(null);
        iv_eat_state_4.setImageDrawable(null);
        iv_eat_state_4.setVisibility(View.VISIBLE);
        tv_eat_count.setVisibility(View.GONE);
        tv_eat_count.setText("");
        // A null tags list leaves all slots in their reset state: four empty icons, the fourth
        // icon visible and the age label hidden.
        if (data.getTags() != null){
            for (int i = 0; i < data.getTags().size(); i++){
                if (i == 0){
                    setFoodEatState(iv_eat_state_1, data.getTags().get(i));
                } else if (i == 1){
                    setFoodEatState(iv_eat_state_2, data.getTags().get(i));
                } else if (i == 2){
                    setFoodEatState(iv_eat_state_3, data.getTags().get(i));
                } else if (i == 3){
                    // A positive age_type replaces the fourth icon with an age label. For example,
                    // an age of 6 gives the text 6月+. An age_type of zero or below keeps the icon
                    // instead.
                    if (data.getTags().get(i).getAge_type() > 0){
                        iv_eat_state_4.setVisibility(View.GONE);
                        tv_eat_count.setVisibility(View.VISIBLE);
                        tv_eat_count.setText(data.getTags().get(i).getAge() + "月+");
                    }else {
                        iv_eat_state_4.setVisibility(View.VISIBLE);
                        tv_eat_count.setVisibility(View.GONE);

                        setFoodEatState(iv_eat_state_4, data.getTags().get(i));
                    }
                }

            }
        }

        ImageView iv_icon = viewHolder.getView(R.id.iv_icon);
        if (!TextUtils.isEmpty(data.getCover_img())){
            Glide.with(mContext).load(data.getCover_img()).placeholder(R.drawable.ic_svg_default_foods).into(iv_icon);
        }else {
            iv_icon.setImageResource(R.drawable.ic_svg_default_foods);
        }
    }

    /**
     * Maps a tag type to an icon: 0 gives select, 1 tips, 2 warning and 3 error. Any other type
     * leaves the view unchanged, which after the reset in bindData means an empty slot.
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
    public int getItemLayoutResId(BreedFoodListRootData item, int position) {
        return R.layout.item_breed_food_list;
    }
}
