/*
 * Looks up MeditationAllMusicActivity's tab strip and view pager under a root view, after the base
 * title bindings, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class MeditationAllMusicActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private MeditationAllMusicActivity target;

  public MeditationAllMusicActivity_ViewBinding(MeditationAllMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeditationAllMusicActivity_ViewBinding(MeditationAllMusicActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required: if an id is missing or the view has another type, construction
    // fails here rather than later, when the activity first uses the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeditationAllMusicActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class clears its own fields first, then the base class clears the views it bound.
    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
