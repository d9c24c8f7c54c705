/*
 * Binds BreedEatActivity's views and click handlers from a root view, after the base title binding
 * has bound its own fields. The constructor stores the activity, looks up the tab layout, food
 * list and title background by id, and wires four clickable views so that each click is passed to
 * the activity's onclick with the clicked view. Those four views are kept in fields only so that
 * unbind can detach their listeners. unbind may run once, and afterwards the activity's bound
 * fields are null.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class BreedEatActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BreedEatActivity target;

  private View eatOkView;
  private View eatSmallView;
  private View eatWarningView;
  private View eatNotView;

  /**
   * With no root given, lookups run against the activity window's decor view, so the content view
   * must already be set.
   */
  public BreedEatActivity_ViewBinding(BreedEatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BreedEatActivity_ViewBinding(final BreedEatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or has another view
    // type, so the layout must contain all of these views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.foodsRlv = Utils.findRequiredViewAsType(source, R.id.rlv_foods, "field 'foodsRlv'", RecyclerView.class);
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'titleBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_eat_ok, "method 'onclick'");
    eatOkView = view;
    // All four handlers call the same onclick, which must tell the views apart by the one it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eat_small, "method 'onclick'");
    eatSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eat_warning, "method 'onclick'");
    eatWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eat_not, "method 'onclick'");
    eatNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BreedEatActivity target = this.target;
    // The target is cleared before anything else, so a second unbind fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.foodsRlv = null;
    target.titleBg = null;

    eatOkView.setOnClickListener(null);
    eatOkView = null;
    eatSmallView.setOnClickListener(null);
    eatSmallView = null;
    eatWarningView.setOnClickListener(null);
    eatWarningView = null;
    eatNotView.setOnClickListener(null);
    eatNotView = null;

    super.unbind();
  }
}
