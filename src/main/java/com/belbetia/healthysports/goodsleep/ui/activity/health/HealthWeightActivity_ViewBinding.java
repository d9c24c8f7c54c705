/*
 * Binds HealthWeightActivity's chart and guide list fields to their views after the base binding
 * has bound its own fields, and releases them on unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.github.mikephil.charting.charts.BarChart;

public class HealthWeightActivity_ViewBinding extends HealthBaseActivity_ViewBinding {
  private HealthWeightActivity target;

  public HealthWeightActivity_ViewBinding(HealthWeightActivity target) {
    // With no view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthWeightActivity_ViewBinding(HealthWeightActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent from the layout or if its view is not a BarChart.
    target.sportBarchart = Utils.findRequiredViewAsType(source, R.id.bc_chats_bar, "field 'sportBarchart'", BarChart.class);
    target.weightGuideRlv = Utils.findRequiredViewAsType(source, R.id.rlv_sleep_guide, "field 'weightGuideRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthWeightActivity target = this.target;
    // A second unbind fails here, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportBarchart = null;
    target.weightGuideRlv = null;

    super.unbind();
  }
}
