/*
 * Assigns RobotDevicesFragment's list, switch and rescan-text fields from views found in a given
 * root, and routes clicks on the rescan text to the fragment's onClick. The clicked view is kept
 * so that unbind can remove its listener as well as null the fields; a second unbind call throws.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.robot;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.view.SwitchButton;

public class RobotDevicesFragment_ViewBinding implements Unbinder {
  private RobotDevicesFragment target;

  private View reScanView;

  public RobotDevicesFragment_ViewBinding(final RobotDevicesFragment target, View source) {
    this.target = target;

    target.robotDeviceRlv = Utils.findRequiredViewAsType(source, R.id.rlv_robot_device, "field 'robotDeviceRlv'", RecyclerView.class);
    target.scanSb = Utils.findRequiredViewAsType(source, R.id.sb_gear_switch, "field 'scanSb'", SwitchButton.class);
    View view;
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_rescan, "field 'reScanTv' and method 'onClick'");
    target.reScanTv = Utils.castView(view, R.id.tv_rescan, "field 'reScanTv'", TextView.class);
    reScanView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close after another, so rapid taps
    // do not restart the scan several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RobotDevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.robotDeviceRlv = null;
    target.scanSb = null;
    target.reScanTv = null;

    // Removing the listener drops its reference to the fragment.
    reScanView.setOnClickListener(null);
    reScanView = null;
  }
}
