/*
 * Binds PictureDetailsActivity's image view by id on top of the base title bindings, and releases
 * it in unbind, which throws if the bindings were already cleared. Without an explicit root, the
 * search covers the activity's decor view.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class PictureDetailsActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PictureDetailsActivity target;

  @UiThread
  public PictureDetailsActivity_ViewBinding(PictureDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureDetailsActivity_ViewBinding(PictureDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the id is missing or the view is of another type.
    target.deviceIV = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'deviceIV'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIV = null;

    super.unbind();
  }
}
