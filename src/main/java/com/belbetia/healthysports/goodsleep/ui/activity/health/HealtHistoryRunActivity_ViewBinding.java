/*
 * Binds historyStepRlv for HealtHistoryRunActivity on top of the base title bindings. unbind nulls
 * it before the base fields.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class HealtHistoryRunActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private HealtHistoryRunActivity target;

  @UiThread
  public HealtHistoryRunActivity_ViewBinding(HealtHistoryRunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealtHistoryRunActivity_ViewBinding(HealtHistoryRunActivity target, View source) {
    // The superclass binds the title views before this class binds the list.
    super(target, source);

    this.target = target;

    target.historyStepRlv = Utils.findRequiredViewAsType(source, R.id.rlv_history_step, "field 'historyStepRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealtHistoryRunActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyStepRlv = null;

    super.unbind();
  }
}
