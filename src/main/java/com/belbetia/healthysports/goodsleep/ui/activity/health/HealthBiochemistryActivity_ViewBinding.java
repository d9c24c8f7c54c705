/*
 * Extends the base binding with HealthBiochemistryActivity's chart and guide list; the base
 * constructor binds the title views first.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.github.mikephil.charting.charts.BarChart;

public class HealthBiochemistryActivity_ViewBinding extends HealthBaseActivity_ViewBinding {
  private HealthBiochemistryActivity target;

  @UiThread
  public HealthBiochemistryActivity_ViewBinding(HealthBiochemistryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthBiochemistryActivity_ViewBinding(HealthBiochemistryActivity target, View source) {
    // super binds the shared title bar views from the same source before the subclass fields are
    // set.
    super(target, source);

    this.target = target;

    target.sportBarchart = Utils.findRequiredViewAsType(source, R.id.bc_chats_bar, "field 'sportBarchart'", BarChart.class);
    target.bioGuideRlv = Utils.findRequiredViewAsType(source, R.id.rlv_bio_guide, "field 'bioGuideRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthBiochemistryActivity target = this.target;
    // Clears this class's fields, then super.unbind clears the title views; a second call throws
    // here before it reaches the base.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportBarchart = null;
    target.bioGuideRlv = null;

    super.unbind();
  }
}
