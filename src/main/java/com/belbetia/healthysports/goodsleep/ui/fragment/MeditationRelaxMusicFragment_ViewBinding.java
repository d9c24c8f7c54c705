/*
 * Finds the fragment's required recycler view by id in the inflated layout, casts it to
 * RecyclerView and fails if it is absent, then writes it into the fragment field. unbind clears
 * that field and drops the binding's own target reference.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class MeditationRelaxMusicFragment_ViewBinding implements Unbinder {
  private MeditationRelaxMusicFragment target;

  @UiThread
  public MeditationRelaxMusicFragment_ViewBinding(MeditationRelaxMusicFragment target, View source) {
    this.target = target;

    target.meditationTitleRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_title, "field 'meditationTitleRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeditationRelaxMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is dropped here, any second unbind call throws at the check above.
    this.target = null;

    target.meditationTitleRlv = null;
  }
}
