/*
 * Binds BreedMusicFragment's views. The constructor finds rlv_breed_music in the inflated view and
 * assigns it to breedMusicRlv; it fails if the view is missing or is not a RecyclerView. unbind
 * clears the field and throws if called a second time.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class BreedMusicFragment_ViewBinding implements Unbinder {
  private BreedMusicFragment target;

  public BreedMusicFragment_ViewBinding(BreedMusicFragment target, View source) {
    this.target = target;

    target.breedMusicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_breed_music, "field 'breedMusicRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BreedMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.breedMusicRlv = null;
  }
}
