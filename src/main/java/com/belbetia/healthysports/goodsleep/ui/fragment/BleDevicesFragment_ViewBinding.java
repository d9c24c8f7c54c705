/*
 * Binds BleDevicesFragment's views. The constructor finds rlv_ble_devices in the inflated view and
 * assigns it to bleDeviceRlv; it fails if the view is missing or is not a RecyclerView. unbind
 * clears the field and throws if called a second time.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class BleDevicesFragment_ViewBinding implements Unbinder {
  private BleDevicesFragment target;

  public BleDevicesFragment_ViewBinding(BleDevicesFragment target, View source) {
    this.target = target;

    target.bleDeviceRlv = Utils.findRequiredViewAsType(source, R.id.rlv_ble_devices, "field 'bleDeviceRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BleDevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bleDeviceRlv = null;
  }
}
