/*
 * Fills HealthFragment's grid, banner and food-button fields from the inflated view in the
 * constructor and nulls them in unbind, which may run only once.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.youth.banner.Banner;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  @UiThread
  public HealthFragment_ViewBinding(HealthFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, and the field name appears in the message.
    target.healthRlv = Utils.findRequiredViewAsType(source, R.id.rlv_health, "field 'healthRlv'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.foodTv = Utils.findRequiredViewAsType(source, R.id.btn_food, "field 'foodTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthRlv = null;
    target.mBanner = null;
    target.foodTv = null;
  }
}
