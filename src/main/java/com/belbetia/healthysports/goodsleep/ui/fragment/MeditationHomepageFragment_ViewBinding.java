/*
 * Binds five view fields of MeditationHomepageFragment and attaches click listeners to the three
 * shortcut views, each of which forwards to the fragment's onClick. The shortcut views are kept in
 * fields so that unbind can remove their listeners, and unbind may run only once.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.youth.banner.Banner;

public class MeditationHomepageFragment_ViewBinding implements Unbinder {
  private MeditationHomepageFragment target;

  /**
   * Kept only so unbind can detach the listener from this view; the other two view fields serve
   * the same purpose.
   */
  private View heartRateView;

  private View oxygenPressureView;

  private View sleepView;

  public MeditationHomepageFragment_ViewBinding(final MeditationHomepageFragment target,
      View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.courseRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_course, "field 'courseRlv'", RecyclerView.class);
    target.musicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_music, "field 'musicRlv'", RecyclerView.class);
    target.videoRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_video, "field 'videoRlv'", RecyclerView.class);
    target.dailyTv = Utils.findRequiredViewAsType(source, R.id.tv_daily, "field 'dailyTv'", TextView.class);
    // One local variable is reused for each of the three click targets, and each view is saved to
    // its own field before a listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_heart_rate, "method 'onClick'");
    heartRateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
    // double tap starts the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oxygen_pressure, "method 'onClick'");
    oxygenPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sleep, "method 'onClick'");
    sleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeditationHomepageFragment target = this.target;
    // A second unbind call throws here, so listeners are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.courseRlv = null;
    target.musicRlv = null;
    target.videoRlv = null;
    target.dailyTv = null;

    // Removing the listeners stops these views from referencing the fragment through the anonymous
    // listener classes after unbind.
    heartRateView.setOnClickListener(null);
    heartRateView = null;
    oxygenPressureView.setOnClickListener(null);
    oxygenPressureView = null;
    sleepView.setOnClickListener(null);
    sleepView = null;
  }
}
