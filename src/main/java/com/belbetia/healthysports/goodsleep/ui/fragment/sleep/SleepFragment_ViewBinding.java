/*
 * Butter Knife binder for SleepFragment. It fills tabLayout and viewPager from the root view and
 * throws if either id is missing or has the wrong type. unbind sets both to null, and a second
 * unbind throws because target is already cleared.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.sleep;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.google.android.material.tabs.TabLayout;

public class SleepFragment_ViewBinding implements Unbinder {
  private SleepFragment target;

  public SleepFragment_ViewBinding(SleepFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_sleep, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tl_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SleepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
