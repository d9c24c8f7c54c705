/*
 * Looks up the radio group by id into the fragment's field and clears it again in unbind. The
 * lookup throws if the layout lacks that id or the view is not a RadioGroup, and clearing the
 * target makes a second unbind throw IllegalStateException.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class SportAndDevicesFragment_ViewBinding implements Unbinder {
  private SportAndDevicesFragment target;

  public SportAndDevicesFragment_ViewBinding(SportAndDevicesFragment target, View source) {
    this.target = target;

    target.mRobotRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_robot, "field 'mRobotRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SportAndDevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRobotRadioGroup = null;
  }
}
