/*
 * Looks up MyOrderActivity's tab strip and pager by the tl_order and vp_viewpager ids, after the
 * base title bindings, and nulls them on unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class MyOrderActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // The ids differ from the field names; the failure message names the field, not the id.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
