/*
 * Binds rg_robot from the inflated view into RobotsFragment and nulls it on unbind; if that view
 * is missing, binding fails immediately.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class RobotsFragment_ViewBinding implements Unbinder {
  private RobotsFragment target;

  public RobotsFragment_ViewBinding(RobotsFragment target, View source) {
    this.target = target;

    target.mRobotRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_robot, "field 'mRobotRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RobotsFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRobotRadioGroup = null;
  }
}
