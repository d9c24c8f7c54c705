/*
 * Connects FoodDetailActivity's annotated view fields to the views in its layout and later clears
 * them. The constructor lets the base binding bind the inherited fields first, then looks up each
 * id under the given root view and assigns the result to the matching activity field. unbind
 * reverses this: it nulls the activity's fields and then hands off to the base unbind. One binding
 * object serves a single bind and unbind cycle.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

import info.abdolahi.CircularMusicProgressBar;

public class FoodDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * Holds the activity so that unbind can reach the same fields; a null value marks a binding
     * that has already been released.
     */
    private FoodDetailActivity target;

    public FoodDetailActivity_ViewBinding(FoodDetailActivity target) {
        // The window's decor view becomes the search root, so the activity's layout must already
        // be attached for the required lookups below to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public FoodDetailActivity_ViewBinding(FoodDetailActivity target, View source) {
        // super runs first, so the inherited view fields are bound before this class's own.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // field text is used only in that error message.
        target.titleBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'titleBg'", RelativeLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.foodColorTv = Utils.findRequiredViewAsType(source, R.id.tv_food_color, "field 'foodColorTv'", TextView.class);
        target.foodLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_food_level, "field 'foodLevelTv'", TextView.class);
        target.caloriesTv = Utils.findRequiredViewAsType(source, R.id.tv_calories, "field 'caloriesTv'", TextView.class);
        target.proteinTv = Utils.findRequiredViewAsType(source, R.id.tv_protein, "field 'proteinTv'", TextView.class);
        target.fatTv = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'fatTv'", TextView.class);
        target.carbonWaterTv = Utils.findRequiredViewAsType(source, R.id.tv_carbon_water, "field 'carbonWaterTv'", TextView.class);
        target.proteinCpb = Utils.findRequiredViewAsType(source, R.id.cpb_protein, "field 'proteinCpb'", CircularMusicProgressBar.class);
        target.fatCpb = Utils.findRequiredViewAsType(source, R.id.cpb_fat, "field 'fatCpb'", CircularMusicProgressBar.class);
        target.carbonWaterCpb = Utils.findRequiredViewAsType(source, R.id.cpb_carbon_water, "field 'carbonWaterCpb'", CircularMusicProgressBar.class);
        target.rankRlv = Utils.findRequiredViewAsType(source, R.id.rlv_rank, "field 'rankRlv'", RecyclerView.class);
        target.percentTv = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'percentTv'", TextView.class);
        target.percentNameTv = Utils.findRequiredViewAsType(source, R.id.tv_percent_name, "field 'percentNameTv'", TextView.class);
        target.foodPicIv = Utils.findRequiredViewAsType(source, R.id.iv_food_pic, "field 'foodPicIv'", ImageView.class);
        // lightView is declared as a plain View, so this lookup needs no class to cast to.
        target.lightView = Utils.findRequiredView(source, R.id.light, "field 'lightView'");
    }

    @Override
    public void unbind() {
        FoodDetailActivity target = this.target;
        // A second call to unbind throws here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.titleBg = null;
        target.nameTv = null;
        target.foodColorTv = null;
        target.foodLevelTv = null;
        target.caloriesTv = null;
        target.proteinTv = null;
        target.fatTv = null;
        target.carbonWaterTv = null;
        target.proteinCpb = null;
        target.fatCpb = null;
        target.carbonWaterCpb = null;
        target.rankRlv = null;
        target.percentTv = null;
        target.percentNameTv = null;
        target.foodPicIv = null;
        target.lightView = null;

        // The base unbind comes last, so this class's fields are released before the inherited
        // ones.
        super.unbind();
    }
}
