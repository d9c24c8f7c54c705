/*
 * Sets HealthShopFragment's pie chart and readings grid from the inflated view in the constructor.
 * unbind clears them and throws if it is called a second time.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.github.mikephil.charting.charts.PieChart;

public class HealthShopFragment_ViewBinding implements Unbinder {
  private HealthShopFragment target;

  @UiThread
  public HealthShopFragment_ViewBinding(HealthShopFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the expected class, and the field name
    // appears in the message.
    target.chart = Utils.findRequiredViewAsType(source, R.id.pc_ai_health, "field 'chart'", PieChart.class);
    target.aiSportRlv = Utils.findRequiredViewAsType(source, R.id.rlv_ai_sport, "field 'aiSportRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.aiSportRlv = null;
  }
}
