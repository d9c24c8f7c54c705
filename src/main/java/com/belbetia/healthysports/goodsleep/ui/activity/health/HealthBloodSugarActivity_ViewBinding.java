/*
 * Connects the blood sugar screen's chart and guide list through ButterKnife, after the base
 * binding, and clears both on unbind before clearing the base fields.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.github.mikephil.charting.charts.BarChart;

public class HealthBloodSugarActivity_ViewBinding extends HealthBaseActivity_ViewBinding {
  private HealthBloodSugarActivity target;

  public HealthBloodSugarActivity_ViewBinding(HealthBloodSugarActivity target) {
    // Without an explicit root, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthBloodSugarActivity_ViewBinding(HealthBloodSugarActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or the view is not the requested type.
    target.sportBarchart = Utils.findRequiredViewAsType(source, R.id.bc_chats_bar, "field 'sportBarchart'", BarChart.class);
    target.sugarGuideRlv = Utils.findRequiredViewAsType(source, R.id.rlv_sugar_guide, "field 'sugarGuideRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthBloodSugarActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportBarchart = null;
    target.sugarGuideRlv = null;

    super.unbind();
  }
}
