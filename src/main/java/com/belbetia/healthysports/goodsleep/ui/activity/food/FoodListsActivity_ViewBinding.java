/*
 * Binds FoodListsActivity's title background, food list and two header text views from its layout
 * once the base binding has handled the inherited fields, and nulls them again in unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.food;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class FoodListsActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private FoodListsActivity target;

    public FoodListsActivity_ViewBinding(FoodListsActivity target) {
        // The window's decor view is the search root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FoodListsActivity_ViewBinding(FoodListsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.titleBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'titleBg'", RelativeLayout.class);
        target.foodDetailsRlv = Utils.findRequiredViewAsType(source, R.id.rlv_food_details, "field 'foodDetailsRlv'", RecyclerView.class);
        target.foodNameTv = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'foodNameTv'", TextView.class);
        target.foodContentTv = Utils.findRequiredViewAsType(source, R.id.tv_food_content, "field 'foodContentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodListsActivity target = this.target;
        // A second unbind throws here; clearing target on the next line is what makes a repeat
        // call detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBg = null;
        target.foodDetailsRlv = null;
        target.foodNameTv = null;
        target.foodContentTv = null;

        // The inherited fields are cleared last, after this class's own.
        super.unbind();
    }
}
