/*
 * Binds PsyStudyActivity's TabLayout and ViewPager from the tabLayout and viewPager ids after the
 * base title bindings. On unbind it nulls both fields before the base class clears its own.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class PsyStudyActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PsyStudyActivity target;

  public PsyStudyActivity_ViewBinding(PsyStudyActivity target) {
    // Without an explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PsyStudyActivity_ViewBinding(PsyStudyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PsyStudyActivity target = this.target;
    // A second unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
