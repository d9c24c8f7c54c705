/*
 * Binds PointsMallActivity's payDevicesRlv field to the RecyclerView with id rlv_pay_device after
 * the base title bindings run, and clears that field again on unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class PointsMallActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PointsMallActivity target;

  public PointsMallActivity_ViewBinding(PointsMallActivity target) {
    // With no root view given, the lookup runs against the activity window's decor view, so the
    // views come from whatever content is already set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public PointsMallActivity_ViewBinding(PointsMallActivity target, View source) {
    super(target, source);

    this.target = target;

    target.payDevicesRlv = Utils.findRequiredViewAsType(source, R.id.rlv_pay_device, "field 'payDevicesRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointsMallActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payDevicesRlv = null;

    super.unbind();
  }
}
