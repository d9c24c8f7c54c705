/*
 * Binds HealthBleActivity's device panel and readout views on top of the title views bound by the
 * base binding. Unbinding clears them in reverse: the subclass fields first, then the base ones
 * through super.unbind. All fourteen lookups are required, so a layout that lacks any of these ids
 * fails when the binding is created.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class HealthBleActivity_ViewBinding extends HealthBaseActivity_ViewBinding {
  private HealthBleActivity target;

  @UiThread
  public HealthBleActivity_ViewBinding(HealthBleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthBleActivity_ViewBinding(HealthBleActivity target, View source) {
    // The base binding runs first, so healthTitleTv and backIv are set before the subclass fields.
    super(target, source);

    this.target = target;

    // Each lookup pairs an id with the expected view class; if a view's type changes in the layout
    // but not here, the lookup throws.
    target.deviceIv = Utils.findRequiredViewAsType(source, R.id.iv_health_device, "field 'deviceIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTv'", TextView.class);
    target.bindBtn = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'bindBtn'", Button.class);
    target.maxTv = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'maxTv'", TextView.class);
    target.minTv = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'minTv'", TextView.class);
    target.averageTv = Utils.findRequiredViewAsType(source, R.id.tv_ava, "field 'averageTv'", TextView.class);
    target.currentHrTv = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'currentHrTv'", TextView.class);
    target.maxTextTv = Utils.findRequiredViewAsType(source, R.id.tv_max_text, "field 'maxTextTv'", TextView.class);
    target.minTextTv = Utils.findRequiredViewAsType(source, R.id.tv_min_text, "field 'minTextTv'", TextView.class);
    target.averageTextTv = Utils.findRequiredViewAsType(source, R.id.tv_ava_text, "field 'averageTextTv'", TextView.class);
    target.currentTextHrTv = Utils.findRequiredViewAsType(source, R.id.tv_current_text, "field 'currentTextHrTv'", TextView.class);
    target.startHrBtn = Utils.findRequiredViewAsType(source, R.id.btn_start_hr, "field 'startHrBtn'", Button.class);
  }

  @Override
  public void unbind() {
    HealthBleActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIv = null;
    target.nameTv = null;
    target.addressTv = null;
    target.stateTv = null;
    target.bindBtn = null;
    target.maxTv = null;
    target.minTv = null;
    target.averageTv = null;
    target.currentHrTv = null;
    target.maxTextTv = null;
    target.minTextTv = null;
    target.averageTextTv = null;
    target.currentTextHrTv = null;
    target.startHrBtn = null;

    super.unbind();
  }
}
