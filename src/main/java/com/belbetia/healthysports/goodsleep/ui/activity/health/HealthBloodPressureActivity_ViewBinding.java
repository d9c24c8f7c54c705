/*
 * Binds the blood pressure screen's chart, guide list and two buttons through ButterKnife. Both
 * buttons go to the activity's single onClick, which tells them apart by view id. The button views
 * are kept in fields so that unbind can remove their listeners.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.github.mikephil.charting.charts.BarChart;

public class HealthBloodPressureActivity_ViewBinding extends HealthBleActivity_ViewBinding {
  private HealthBloodPressureActivity target;

  private View btnStartHrView;

  private View btnBindView;

  public HealthBloodPressureActivity_ViewBinding(HealthBloodPressureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public HealthBloodPressureActivity_ViewBinding(final HealthBloodPressureActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sportBarchart = Utils.findRequiredViewAsType(source, R.id.bc_chats_bar, "field 'sportBarchart'", BarChart.class);
    target.bloodPressureGuideRlv = Utils.findRequiredViewAsType(source, R.id.rlv_blo_pre_guide, "field 'bloodPressureGuideRlv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_hr, "method 'onClick'");
    btnStartHrView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a double tap cannot start and then stop a measurement.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthBloodPressureActivity target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportBarchart = null;
    target.bloodPressureGuideRlv = null;

    // Listeners are removed before the references are dropped, so later taps no longer reach the
    // activity.
    btnStartHrView.setOnClickListener(null);
    btnStartHrView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;

    super.unbind();
  }
}
