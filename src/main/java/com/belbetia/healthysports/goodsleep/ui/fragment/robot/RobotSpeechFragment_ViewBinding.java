/*
 * Butter Knife binder for RobotSpeechFragment. The constructor looks up the five direction and
 * stop ImageButtons under the given root view and writes them into the fragment's fields, and
 * unbind later sets them back to null. The binder holds the fragment only between these two calls,
 * so unbind may run once per binding.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.robot;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class RobotSpeechFragment_ViewBinding implements Unbinder {
  private RobotSpeechFragment target;

  public RobotSpeechFragment_ViewBinding(RobotSpeechFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that quotes the field description if the id is absent or the
    // view is not an ImageButton.
    target.directUpIb = Utils.findRequiredViewAsType(source, R.id.iv_direct_up, "field 'directUpIb'", ImageButton.class);
    target.directDownIb = Utils.findRequiredViewAsType(source, R.id.iv_direct_down, "field 'directDownIb'", ImageButton.class);
    target.directLeftIb = Utils.findRequiredViewAsType(source, R.id.iv_direct_left, "field 'directLeftIb'", ImageButton.class);
    target.directRightIb = Utils.findRequiredViewAsType(source, R.id.iv_direct_right, "field 'directRightIb'", ImageButton.class);
    target.directStopIb = Utils.findRequiredViewAsType(source, R.id.iv_direct_stop, "field 'directStopIb'", ImageButton.class);
  }

  @Override
  public void unbind() {
    RobotSpeechFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.directUpIb = null;
    target.directDownIb = null;
    target.directLeftIb = null;
    target.directRightIb = null;
    target.directStopIb = null;
  }
}
