/*
 * Looks up MeditationTitleActivity's tab strip and view pager under a root view, after the base
 * title bindings, and nulls them on unbind. The one-argument constructor searches the window's
 * decor view.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class MeditationTitleActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private MeditationTitleActivity target;

  public MeditationTitleActivity_ViewBinding(MeditationTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeditationTitleActivity_ViewBinding(MeditationTitleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required: a missing id or a view of the wrong type makes construction fail,
    // naming the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeditationTitleActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class clears its own fields before the base class clears its views.
    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
