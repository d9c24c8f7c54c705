/*
 * Binds FoodRankingActivity's two lists and title background by id, after the base class binds the
 * title views. unbind clears them in reverse order.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.food;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class FoodRankingActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private FoodRankingActivity target;

  @UiThread
  public FoodRankingActivity_ViewBinding(FoodRankingActivity target) {
    // Uses the window's decor view as the root when searching for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodRankingActivity_ViewBinding(FoodRankingActivity target, View source) {
    // The superclass binds titleTv and leftIv first, so both are set before this class binds its
    // own views.
    super(target, source);

    this.target = target;

    target.foodMenuRlv = Utils.findRequiredViewAsType(source, R.id.rlv_food_menu, "field 'foodMenuRlv'", RecyclerView.class);
    target.foodListRlv = Utils.findRequiredViewAsType(source, R.id.rlv_food_list, "field 'foodListRlv'", RecyclerView.class);
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'titleBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FoodRankingActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodMenuRlv = null;
    target.foodListRlv = null;
    target.titleBg = null;

    // Base fields are cleared after this class's own fields.
    super.unbind();
  }
}
