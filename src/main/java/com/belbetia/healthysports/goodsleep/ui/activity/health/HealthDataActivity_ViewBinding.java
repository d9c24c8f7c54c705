/*
 * Connects the data screen's list view through ButterKnife on top of the title bar binding, and
 * clears it again on unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class HealthDataActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private HealthDataActivity target;

  public HealthDataActivity_ViewBinding(HealthDataActivity target) {
    // Without an explicit root, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthDataActivity_ViewBinding(HealthDataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myDataRlv = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'myDataRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthDataActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDataRlv = null;

    super.unbind();
  }
}
