/*
 * Binds BreedFoodListDetailActivity's detail list and title background from a root view, after the
 * base title binding, and sets them to null on unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BreedFoodListDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BreedFoodListDetailActivity target;

  public BreedFoodListDetailActivity_ViewBinding(BreedFoodListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BreedFoodListDetailActivity_ViewBinding(BreedFoodListDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Reuses the rlv_foods_list id that the food list screen also binds; each lookup throws if the
    // view is missing or is not of the expected type.
    target.foodDetailRlv = Utils.findRequiredViewAsType(source, R.id.rlv_foods_list, "field 'foodDetailRlv'", RecyclerView.class);
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'titleBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BreedFoodListDetailActivity target = this.target;
    // A second unbind is rejected because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodDetailRlv = null;
    target.titleBg = null;

    super.unbind();
  }
}
