/*
 * Binds BreedInspectionActivity's inspection list from a root view on top of the base title
 * binding, and sets it to null on unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BreedInspectionActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BreedInspectionActivity target;

  public BreedInspectionActivity_ViewBinding(BreedInspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BreedInspectionActivity_ViewBinding(BreedInspectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if rlv_inspection is missing or is not a RecyclerView.
    target.inspectionRlv = Utils.findRequiredViewAsType(source, R.id.rlv_inspection, "field 'inspectionRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BreedInspectionActivity target = this.target;
    // The target is set to null first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inspectionRlv = null;

    super.unbind();
  }
}
