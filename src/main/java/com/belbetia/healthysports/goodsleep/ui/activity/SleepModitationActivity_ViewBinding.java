/*
 * Connects SleepModitationActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view in the source, casts it into the activity's field, and
 * sends clicks on play, previous, next, timer and share to the activity's onClick. Clickable views
 * are kept in fields so that unbind can remove their listeners. unbind clears everything once and
 * throws if it is called again.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;
import com.john.waveview.WaveView;

import info.abdolahi.CircularMusicProgressBar;

public class SleepModitationActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks that the bindings are already cleared.
   */
  private SleepModitationActivity target;

  /**
   * Each of these view fields holds one clickable view, only so that unbind can detach its
   * listener.
   */
  private View view7f090329;

  private View view7f0901c9;

  private View view7f0901c7;

  private View view7f09027b;

  private View view7f090234;

  public SleepModitationActivity_ViewBinding(SleepModitationActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public SleepModitationActivity_ViewBinding(final SleepModitationActivity target, View source) {
    // Lets the base class bind its own title views before this class binds the screen's views.
    super(target, source);

    this.target = target;

    View view;
    target.sleepMusicCmpb = Utils.findRequiredViewAsType(source, R.id.cmpb_sleep_music, "field 'sleepMusicCmpb'", CircularMusicProgressBar.class);
    target.currentDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_current_duration, "field 'currentDurationTv'", TextView.class);
    target.allDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_all_duration, "field 'allDurationTv'", TextView.class);
    // The play button is found once and used both as the playOrPauseIb field and as a click
    // source. Its description names both, for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.play, "field 'playOrPauseIb' and method 'onClick'");
    target.playOrPauseIb = Utils.castView(view, R.id.play, "field 'playOrPauseIb'", ImageButton.class);
    view7f090329 = view;
    // The debouncing wrapper filters rapid repeat clicks before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.clockTv = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'clockTv'", TextView.class);
    // Previous, next, timer and share have no fields in the activity; only their click listeners
    // are set.
    view = Utils.findRequiredView(source, R.id.ib_prev, "method 'onClick'");
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_next, "method 'onClick'");
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_share, "method 'onClick'");
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepModitationActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.sleepMusicCmpb = null;
    target.currentDurationTv = null;
    target.allDurationTv = null;
    target.playOrPauseIb = null;
    target.mWaveView = null;
    target.nameTv = null;
    target.clockTv = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;

    // Called last so the base class clears its title bindings after this class has cleared its
    // own.
    super.unbind();
  }
}
