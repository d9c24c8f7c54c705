/*
 * Connects SleepAidFragment to its layout. It looks up each id in the source view, casts it into
 * the fragment's fields, and sends clicks on tv_meditation, tv_more, tv_more1 and tv_more2 to the
 * fragment's onClick through debouncing listeners. unbind reverses this by clearing the fields,
 * the listeners and its own view references.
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

public class SleepAidFragment_ViewBinding implements Unbinder {
  private SleepAidFragment target;

  private View meditationClickView;

  private View moreClickView;

  private View more1ClickView;

  private View more2ClickView;

  /**
   * findRequiredViewAsType and findRequiredView fail with an exception that includes the quoted
   * description when an id is missing or has the wrong type, so the layout must contain all ten
   * ids.
   */
  public SleepAidFragment_ViewBinding(final SleepAidFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.noonRlv = Utils.findRequiredViewAsType(source, R.id.rlv_noon, "field 'noonRlv'", RecyclerView.class);
    target.dailyRlv = Utils.findRequiredViewAsType(source, R.id.rlv_day, "field 'dailyRlv'", RecyclerView.class);
    target.sleepRlv = Utils.findRequiredViewAsType(source, R.id.rlv_help_sleep, "field 'sleepRlv'", RecyclerView.class);
    target.dailyTv = Utils.findRequiredViewAsType(source, R.id.tv_daily, "field 'dailyTv'", TextView.class);
    target.natualTv = Utils.findRequiredViewAsType(source, R.id.tv_natural, "field 'natualTv'", TextView.class);
    // tv_meditation is both a field and a click source, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_meditation, "field 'meditationTv' and method 'onClick'");
    target.meditationTv = Utils.castView(view, R.id.tv_meditation, "field 'meditationTv'", TextView.class);
    meditationClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more1, "method 'onClick'");
    more1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more2, "method 'onClick'");
    more2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepAidFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.noonRlv = null;
    target.dailyRlv = null;
    target.sleepRlv = null;
    target.dailyTv = null;
    target.natualTv = null;
    target.meditationTv = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it alive.
    meditationClickView.setOnClickListener(null);
    meditationClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    more1ClickView.setOnClickListener(null);
    more1ClickView = null;
    more2ClickView.setOnClickListener(null);
    more2ClickView = null;
  }
}
