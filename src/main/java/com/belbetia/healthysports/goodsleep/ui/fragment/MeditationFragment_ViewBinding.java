/*
 * Binds MeditationFragment's tabLayout and viewPager fields to the views with matching ids under
 * the given root; Utils.findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind nulls both fields and may run only once.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.google.android.material.tabs.TabLayout;

public class MeditationFragment_ViewBinding implements Unbinder {
  private MeditationFragment target;

  public MeditationFragment_ViewBinding(MeditationFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeditationFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
