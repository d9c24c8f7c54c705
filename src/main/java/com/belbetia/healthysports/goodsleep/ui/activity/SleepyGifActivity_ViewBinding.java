/*
 * Links SleepyGifActivity's gifRlv field to the RecyclerView with id rlv_gif, and clears it again
 * on unbind. The parent binding takes care of the inherited title views.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class SleepyGifActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private SleepyGifActivity target;

  public SleepyGifActivity_ViewBinding(SleepyGifActivity target) {
    // With no source view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SleepyGifActivity_ViewBinding(SleepyGifActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception if the layout has no rlv_gif view or that view is not a
    // RecyclerView.
    target.gifRlv = Utils.findRequiredViewAsType(source, R.id.rlv_gif, "field 'gifRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SleepyGifActivity target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifRlv = null;

    // Runs after this class's own field is cleared, so the parent releases its bindings last.
    super.unbind();
  }
}
