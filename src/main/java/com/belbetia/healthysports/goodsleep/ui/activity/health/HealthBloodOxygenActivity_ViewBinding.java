/*
 * Connects the blood oxygen screen's bar chart and guide list to their views through ButterKnife,
 * and detaches them on unbind. The base binding runs first in the constructor and last in unbind.
 * This means the base fields are bound before these two and are cleared after them.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.github.mikephil.charting.charts.BarChart;

public class HealthBloodOxygenActivity_ViewBinding extends HealthBaseActivity_ViewBinding {
  private HealthBloodOxygenActivity target;

  public HealthBloodOxygenActivity_ViewBinding(HealthBloodOxygenActivity target) {
    // Without an explicit root, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthBloodOxygenActivity_ViewBinding(HealthBloodOxygenActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not of the requested type.
    // The quoted text names the field in the error message.
    target.sportBarchart = Utils.findRequiredViewAsType(source, R.id.bc_chats_bar, "field 'sportBarchart'", BarChart.class);
    target.bloodOxygenGuideRlv = Utils.findRequiredViewAsType(source, R.id.rlv_blo_oxy_guide, "field 'bloodOxygenGuideRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthBloodOxygenActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportBarchart = null;
    target.bloodOxygenGuideRlv = null;

    super.unbind();
  }
}
