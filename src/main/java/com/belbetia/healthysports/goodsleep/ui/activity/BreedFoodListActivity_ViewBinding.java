/*
 * Binds BreedFoodListActivity's food list and title background from a root view on top of the base
 * title binding, and clears them again on unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BreedFoodListActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BreedFoodListActivity target;

  public BreedFoodListActivity_ViewBinding(BreedFoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BreedFoodListActivity_ViewBinding(BreedFoodListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the activity's layout lacks the id or holds another view type there,
    // so rlv_foods_list and rl_bg must both exist.
    target.foodsRlv = Utils.findRequiredViewAsType(source, R.id.rlv_foods_list, "field 'foodsRlv'", RecyclerView.class);
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'titleBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BreedFoodListActivity target = this.target;
    // Unbinding twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodsRlv = null;
    target.titleBg = null;

    super.unbind();
  }
}
