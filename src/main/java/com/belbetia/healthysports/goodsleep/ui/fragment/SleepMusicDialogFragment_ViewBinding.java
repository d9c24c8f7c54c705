/*
 * Both lookups go by id in the source view and throw when an id is missing or the view has another
 * type, so the layout must contain rlv_music and tabLayout before this constructor runs.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the music grid and the category tabs into the dialog fragment; unbind clears them again.
 */
public class SleepMusicDialogFragment_ViewBinding implements Unbinder {
  private SleepMusicDialogFragment target;

  public SleepMusicDialogFragment_ViewBinding(SleepMusicDialogFragment target, View source) {
    this.target = target;

    target.musicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_music, "field 'musicRlv'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SleepMusicDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of nulling again.
    this.target = null;

    target.musicRlv = null;
    target.tabLayout = null;
  }
}
