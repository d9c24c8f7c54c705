/*
 * Butter Knife view binding for PsychologicalTestActivity. The base binding runs first, then the
 * constructor finds the TabLayout and ViewPager under the given root view and writes them into the
 * activity's fields. unbind clears those two fields before delegating to the base class.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.psy;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class PsychologicalTestActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PsychologicalTestActivity target;

  public PsychologicalTestActivity_ViewBinding(PsychologicalTestActivity target) {
    // Uses the window's decor view as the root, so both views are searched for in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PsychologicalTestActivity_ViewBinding(PsychologicalTestActivity target, View source) {
    super(target, source);
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_psy, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PsychologicalTestActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    super.unbind();
  }
}
