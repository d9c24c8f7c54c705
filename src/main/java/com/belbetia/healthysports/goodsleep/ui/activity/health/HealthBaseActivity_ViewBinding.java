/*
 * Binds HealthBaseActivity's title text and back arrow views from a root view, by default the
 * window's decor view, and clears them again on unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class HealthBaseActivity_ViewBinding implements Unbinder {
  private HealthBaseActivity target;

  @UiThread
  public HealthBaseActivity_ViewBinding(HealthBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthBaseActivity_ViewBinding(HealthBaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is not of the given type.
    target.healthTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'healthTitleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'backIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HealthBaseActivity target = this.target;
    // A second unbind call throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthTitleTv = null;
    target.backIv = null;
  }
}
