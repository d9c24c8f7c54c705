/*
 * Binds the single RecyclerView of the base sleep-music layout into sleepRlv and nulls it again on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.sleep;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class SleepMusicBaseFragment_ViewBinding implements Unbinder {
  private SleepMusicBaseFragment target;

  public SleepMusicBaseFragment_ViewBinding(SleepMusicBaseFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.sleepRlv = Utils.findRequiredViewAsType(source, R.id.rlv_sleep, "field 'sleepRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SleepMusicBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepRlv = null;
  }
}
