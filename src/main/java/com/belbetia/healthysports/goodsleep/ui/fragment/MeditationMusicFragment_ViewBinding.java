/*
 * Binds MeditationMusicFragment's meditationTitleRlv field to the RecyclerView with the matching
 * id under the given root, failing if it is missing or of the wrong type. unbind nulls the field
 * and throws if it is called again.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class MeditationMusicFragment_ViewBinding implements Unbinder {
  private MeditationMusicFragment target;

  public MeditationMusicFragment_ViewBinding(MeditationMusicFragment target, View source) {
    this.target = target;

    target.meditationTitleRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_title, "field 'meditationTitleRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeditationMusicFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meditationTitleRlv = null;
  }
}
