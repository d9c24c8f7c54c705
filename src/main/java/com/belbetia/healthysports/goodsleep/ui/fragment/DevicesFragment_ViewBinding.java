/*
 * Connects DevicesFragment to its inflated view: it fills the two RecyclerView fields and sends
 * bind-button clicks, through a debouncing listener, to target.onClick. unbind reverses this and
 * may run only once; a second call throws.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class DevicesFragment_ViewBinding implements Unbinder {
  private DevicesFragment target;

  private View flBindView;

  public DevicesFragment_ViewBinding(final DevicesFragment target, View source) {
    this.target = target;

    View view;
    target.devicesRlv = Utils.findRequiredViewAsType(source, R.id.rlv_devices, "field 'devicesRlv'", RecyclerView.class);
    target.payDevicesRlv = Utils.findRequiredViewAsType(source, R.id.rlv_pay_device, "field 'payDevicesRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_bind, "method 'onClick'");
    flBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devicesRlv = null;
    target.payDevicesRlv = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    flBindView.setOnClickListener(null);
    flBindView = null;
  }
}
