/*
 * Connects HealthHeartRateActivity to its layout. The constructor finds the chart, guide list and
 * title views by id and assigns them to the activity's fields. It routes clicks on the
 * start-measure and bind buttons to the activity's onClick through a debouncing listener, after
 * the parent class has bound its own views. unbind clears those fields and listeners, then the
 * parent's.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.github.mikephil.charting.charts.BarChart;

public class HealthHeartRateActivity_ViewBinding extends HealthBleActivity_ViewBinding {
  private HealthHeartRateActivity target;

  /**
   * Both button views are kept so unbind can remove their click listeners.
   */
  private View view7f0900b2;

  private View view7f090092;

  public HealthHeartRateActivity_ViewBinding(HealthHeartRateActivity target) {
    // With no source view given, the window's decor view is used as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HealthHeartRateActivity_ViewBinding(final HealthHeartRateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.sportBarchart = Utils.findRequiredViewAsType(source, R.id.bc_chats_bar, "field 'sportBarchart'", BarChart.class);
    target.rateGuideRlv = Utils.findRequiredViewAsType(source, R.id.rlv_heart_guide, "field 'rateGuideRlv'", RecyclerView.class);
    target.titleChatTv = Utils.findRequiredViewAsType(source, R.id.tv_sport_data, "field 'titleChatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_hr, "method 'onClick'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthHeartRateActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportBarchart = null;
    target.rateGuideRlv = null;
    target.titleChatTv = null;

    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;

    super.unbind();
  }
}
