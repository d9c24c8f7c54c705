/*
 * Binds the sleep-music fragment's views to its fields by id, wires the play button's clicks to
 * the fragment's onClick, and undoes both in unbind. The constructor must run against the inflated
 * layout root. Each lookup throws if its id is missing or the view has another type, and the
 * quoted text names the field in that error. unbind may be called only once: it clears the target
 * so a second call throws, nulls every bound field, and removes the click listener from the view
 * kept in view7f090329.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.ui.view.ProgressWheel;
import com.google.android.material.tabs.TabLayout;

import info.abdolahi.CircularMusicProgressBar;

public class SleepMusicFragment_ViewBinding implements Unbinder {
  private SleepMusicFragment target;

  /**
   * Keeps the play button so unbind can detach the listener set on it.
   */
  private View view7f090329;

  public SleepMusicFragment_ViewBinding(final SleepMusicFragment target, View source) {
    this.target = target;

    View view;
    target.sleepMusicCmpb = Utils.findRequiredViewAsType(source, R.id.cmpb_sleep_music, "field 'sleepMusicCmpb'", CircularMusicProgressBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.musicLl = Utils.findRequiredViewAsType(source, R.id.ll_music, "field 'musicLl'", LinearLayout.class);
    target.currentDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_current_duration, "field 'currentDurationTv'", TextView.class);
    target.allDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_all_duration, "field 'allDurationTv'", TextView.class);
    // Found without a cast first so the same view can fill playOrPauseIb and also take the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.play, "field 'playOrPauseIb' and method 'onClick'");
    target.playOrPauseIb = Utils.castView(view, R.id.play, "field 'playOrPauseIb'", ImageButton.class);
    view7f090329 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressWheel'", ProgressWheel.class);
  }

  @Override
  public void unbind() {
    SleepMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepMusicCmpb = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.musicLl = null;
    target.currentDurationTv = null;
    target.allDurationTv = null;
    target.playOrPauseIb = null;
    target.mProgressWheel = null;

    // The listener is removed from the kept view because the fields above are already null.
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
  }
}
