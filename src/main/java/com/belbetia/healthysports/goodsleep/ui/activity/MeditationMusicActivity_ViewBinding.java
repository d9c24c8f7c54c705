/*
 * Looks up MeditationMusicActivity's list view under a root view and stores it in
 * meditationMusicRlv, after the base title bindings, then clears it on unbind. The one-argument
 * constructor searches the window's decor view.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class MeditationMusicActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private MeditationMusicActivity target;

  public MeditationMusicActivity_ViewBinding(MeditationMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeditationMusicActivity_ViewBinding(MeditationMusicActivity target, View source) {
    super(target, source);

    this.target = target;

    // If the layout lacks rlv_meditation_music, or that view is not a RecyclerView, construction
    // fails here.
    target.meditationMusicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_music, "field 'meditationMusicRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeditationMusicActivity target = this.target;
    // unbind works once per instance; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meditationMusicRlv = null;

    super.unbind();
  }
}
