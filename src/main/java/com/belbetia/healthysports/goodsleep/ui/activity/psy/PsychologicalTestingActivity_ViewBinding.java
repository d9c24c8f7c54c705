/*
 * Butter Knife view binding for PsychologicalTestingActivity. After the base binding runs, the
 * constructor finds the ViewPager under the given root and assigns it to the activity. unbind
 * nulls that field and then delegates to the base.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.psy;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class PsychologicalTestingActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PsychologicalTestingActivity target;

  public PsychologicalTestingActivity_ViewBinding(PsychologicalTestingActivity target) {
    // The decor view as root means the pager is looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PsychologicalTestingActivity_ViewBinding(PsychologicalTestingActivity target, View source) {
    super(target, source);
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PsychologicalTestingActivity target = this.target;
    // Guards against unbinding twice, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    super.unbind();
  }
}
