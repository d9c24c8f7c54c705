/*
 * ButterKnife binding for AllOrderFragment. The constructor finds rlv_pay_order in the root view
 * and assigns it to payOrderRlv, failing if the view is missing or has another type. unbind clears
 * that field and may run only once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    target.payOrderRlv = Utils.findRequiredViewAsType(source, R.id.rlv_pay_order, "field 'payOrderRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payOrderRlv = null;
  }
}
