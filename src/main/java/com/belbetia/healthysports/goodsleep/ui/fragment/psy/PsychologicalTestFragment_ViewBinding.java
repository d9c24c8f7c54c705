/*
 * Assigns PsychologicalTestFragment's psyTestRlv field the RecyclerView with id rlv_psy found in a
 * given root view, and unbind nulls that field again.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.psy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class PsychologicalTestFragment_ViewBinding implements Unbinder {
  private PsychologicalTestFragment target;

  public PsychologicalTestFragment_ViewBinding(PsychologicalTestFragment target, View source) {
    this.target = target;

    target.psyTestRlv = Utils.findRequiredViewAsType(source, R.id.rlv_psy, "field 'psyTestRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsychologicalTestFragment target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyTestRlv = null;
  }
}
