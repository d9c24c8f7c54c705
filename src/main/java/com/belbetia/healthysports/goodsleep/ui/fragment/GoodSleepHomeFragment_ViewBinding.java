/*
 * Wires a GoodSleepHomeFragment to its inflated layout. The constructor looks up the banner, five
 * RecyclerViews and an image by id and stores them in the fragment's fields. It then hooks three
 * clickable views to the fragment's single onClick handler. unbind reverses both steps and may run
 * only once; after it, the binding holds no views and no fragment.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.youth.banner.Banner;

public class GoodSleepHomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind sees null and throws.
   */
  private GoodSleepHomeFragment target;

  private View tvMoreMeditationView;

  private View tvMoreSleepView;

  private View tvTodayView;

  @UiThread
  public GoodSleepHomeFragment_ViewBinding(final GoodSleepHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.courseRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_course, "field 'courseRlv'", RecyclerView.class);
    target.musicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_music, "field 'musicRlv'", RecyclerView.class);
    target.videoRlv = Utils.findRequiredViewAsType(source, R.id.rlv_meditation_video, "field 'videoRlv'", RecyclerView.class);
    target.psyTestRlv = Utils.findRequiredViewAsType(source, R.id.rlv_sleep_knowledge, "field 'psyTestRlv'", RecyclerView.class);
    target.todayRlv = Utils.findRequiredViewAsType(source, R.id.rlv_today, "field 'todayRlv'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.yiyuPeerTest, "field 'imageView'", ImageView.class);
    // The three clickable views are kept in fields only so unbind can later detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_more_meditation, "method 'onClick'");
    tvMoreMeditationView = view;
    // The debouncing listener ignores further taps until the pending one has been handled, so a
    // quick double tap fires onClick once. onClick tells the three views apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_sleep, "method 'onClick'");
    tvMoreSleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "method 'onClick'");
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSleepHomeFragment target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.courseRlv = null;
    target.musicRlv = null;
    target.videoRlv = null;
    target.psyTestRlv = null;
    target.todayRlv = null;
    target.imageView = null;

    // Detaching each listener drops the anonymous class's reference to the fragment.
    tvMoreMeditationView.setOnClickListener(null);
    tvMoreMeditationView = null;
    tvMoreSleepView.setOnClickListener(null);
    tvMoreSleepView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
  }
}
