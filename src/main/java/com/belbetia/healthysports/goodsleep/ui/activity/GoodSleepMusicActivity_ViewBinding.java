/*
 * Binds GoodSleepMusicActivity's two RecyclerViews by id, after the base class has bound its own
 * views, and clears them again on unbind. The one-argument constructor searches from the window's
 * decor view, so it must run after the activity's content view is set. unbind works only once; a
 * second call throws IllegalStateException.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class GoodSleepMusicActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private GoodSleepMusicActivity target;

  @UiThread
  public GoodSleepMusicActivity_ViewBinding(GoodSleepMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSleepMusicActivity_ViewBinding(GoodSleepMusicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sleepTitleRlv = Utils.findRequiredViewAsType(source, R.id.rlv_sleep_title, "field 'sleepTitleRlv'", RecyclerView.class);
    target.sleepMusicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_sleep_music, "field 'sleepMusicRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodSleepMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepTitleRlv = null;
    target.sleepMusicRlv = null;

    // Own fields are cleared first, and the base class then releases the views it bound.
    super.unbind();
  }
}
