/*
 * Butter Knife binding that fills BleDevicesActivity's RecyclerView field from the layout and
 * clears it on unbind. The one-argument constructor looks the view up in the window's decor view.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BleDevicesActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BleDevicesActivity target;

  @UiThread
  public BleDevicesActivity_ViewBinding(BleDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleDevicesActivity_ViewBinding(BleDevicesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if rlv_ble_devices is missing or is not a RecyclerView.
    target.bleDeviceRlv = Utils.findRequiredViewAsType(source, R.id.rlv_ble_devices, "field 'bleDeviceRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BleDevicesActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bleDeviceRlv = null;

    super.unbind();
  }
}
