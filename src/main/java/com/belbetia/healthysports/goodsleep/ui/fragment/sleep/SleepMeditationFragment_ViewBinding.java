/*
 * Butter Knife binder for SleepMeditationFragment. The constructor requires the grid RecyclerView
 * and the ImageView under the given root, assigns them to the fragment, and throws if either is
 * missing or of the wrong type. unbind sets both to null and may run only once.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.sleep;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class SleepMeditationFragment_ViewBinding implements Unbinder {
  private SleepMeditationFragment target;

  public SleepMeditationFragment_ViewBinding(SleepMeditationFragment target, View source) {
    this.target = target;

    target.sleepModitationRlv = Utils.findRequiredViewAsType(source, R.id.rlv_sleep_moditation, "field 'sleepModitationRlv'", RecyclerView.class);
    target.moditationIv = Utils.findRequiredViewAsType(source, R.id.iv_moditation, "field 'moditationIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SleepMeditationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepModitationRlv = null;
    target.moditationIv = null;
  }
}
