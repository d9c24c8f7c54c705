/*
 * Wires SportsActivity's three sport statistic text views and its start button to views found in a
 * layout, and routes button clicks to the activity's onClick. The one-argument constructor uses
 * the window's decor view as the root for the lookups. unbind must run exactly once: it nulls the
 * activity's fields and removes the click listener before handing off to the parent binding's
 * unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.sport;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class SportsActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private SportsActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View btStartView;

  public SportsActivity_ViewBinding(SportsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SportsActivity_ViewBinding(final SportsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvSportMile = Utils.findRequiredViewAsType(source, R.id.tv_sport_mile, "field 'tvSportMile'", TextView.class);
    target.tvSportCount = Utils.findRequiredViewAsType(source, R.id.tv_sport_count, "field 'tvSportCount'", TextView.class);
    target.tvSportTime = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tvSportTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btStart, "field 'btStart' and method 'onClick'");
    target.btStart = Utils.castView(view, R.id.btStart, "field 'btStart'", Button.class);
    this.btStartView = view;
    // Butter Knife's debouncing listener drops clicks that arrive right after a previous one, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportsActivity target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSportMile = null;
    target.tvSportCount = null;
    target.tvSportTime = null;
    target.btStart = null;

    this.btStartView.setOnClickListener(null);
    this.btStartView = null;

    super.unbind();
  }
}
