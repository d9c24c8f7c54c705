/*
 * Connects HealthSleepActivity's chart and guide-list fields to views by id, and routes clicks on
 * the start and bind buttons to its single onClick, on top of the base class's own bindings.
 * unbind reverses every step, so a bound activity can be released without keeping listeners alive.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.github.mikephil.charting.charts.BarChart;

public class HealthSleepActivity_ViewBinding extends HealthBleActivity_ViewBinding {
  private HealthSleepActivity target;

  private View view7f0900b2;

  private View view7f090092;

  public HealthSleepActivity_ViewBinding(HealthSleepActivity target) {
    // With no explicit root view, views are looked up from the window's decor view, which covers
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HealthSleepActivity_ViewBinding(final HealthSleepActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type, so the layout must contain both views.
    target.sportBarchart = Utils.findRequiredViewAsType(source, R.id.bc_chats_bar, "field 'sportBarchart'", BarChart.class);
    target.sleepGuideRlv = Utils.findRequiredViewAsType(source, R.id.rlv_sleep_guide, "field 'sleepGuideRlv'", RecyclerView.class);
    view7f0900b2 = Utils.findRequiredView(source, R.id.btn_start_hr, "method 'onClick'");
    // Both buttons share target.onClick, which tells them apart by view id. The debouncing
    // listener drops rapid repeat clicks.
    view7f0900b2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f090092 = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view7f090092.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthSleepActivity target = this.target;
    // A second unbind call fails fast instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportBarchart = null;
    target.sleepGuideRlv = null;

    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;

    // Subclass bindings are cleared before super.unbind clears the base class's.
    super.unbind();
  }
}
