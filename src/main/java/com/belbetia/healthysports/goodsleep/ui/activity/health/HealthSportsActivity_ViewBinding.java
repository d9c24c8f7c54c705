/*
 * Connects HealthSportsActivity's chart, data text, radio group and guide-list fields to views by
 * id, on top of the base class's bindings. unbind clears them again. No click handlers are wired
 * here.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.github.mikephil.charting.charts.BarChart;

public class HealthSportsActivity_ViewBinding extends HealthBaseActivity_ViewBinding {
  private HealthSportsActivity target;

  public HealthSportsActivity_ViewBinding(HealthSportsActivity target) {
    // Views are looked up from the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  public HealthSportsActivity_ViewBinding(HealthSportsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another view type, so all
    // four views must be present.
    target.sportBarchart = Utils.findRequiredViewAsType(source, R.id.bc_chats_bar, "field 'sportBarchart'", BarChart.class);
    target.sportdataTv = Utils.findRequiredViewAsType(source, R.id.tv_sport_data, "field 'sportdataTv'", TextView.class);
    target.healthRg = Utils.findRequiredViewAsType(source, R.id.rg_health, "field 'healthRg'", RadioGroup.class);
    target.sportGuideRlv = Utils.findRequiredViewAsType(source, R.id.rlv_sport_guide, "field 'sportGuideRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthSportsActivity target = this.target;
    // Calling unbind twice fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportBarchart = null;
    target.sportdataTv = null;
    target.healthRg = null;
    target.sportGuideRlv = null;

    // The base class's bindings are cleared after this class's own fields.
    super.unbind();
  }
}
