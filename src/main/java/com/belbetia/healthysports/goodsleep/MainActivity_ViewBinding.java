/*
 * Connects MainActivity's annotated view fields and its shared click handler to views found by id
 * under a root view, and undoes all of it in unbind. The close, next and previous buttons each get
 * a debouncing listener that forwards to target.onClick. The button views are kept so unbind can
 * detach their listeners.
 */
package com.belbetia.healthysports.goodsleep;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnCloseView;

  private View ibNextView;

  private View ibPrevView;

  /**
   * With no root given, the activity's window decor view is searched.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if a view id is missing or has the wrong type.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_tfw, "field 'mRadioGroup'", RadioGroup.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.ib_play, "field 'playIv'", ImageButton.class);
    target.mainFl = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'mainFl'", FrameLayout.class);
    target.musicPlayRl = Utils.findRequiredViewAsType(source, R.id.rl_music_play, "field 'musicPlayRl'", RelativeLayout.class);
    target.currentDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_current_duration, "field 'currentDurationTv'", TextView.class);
    target.allDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_all_duration, "field 'allDurationTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    // The debouncing listener drops a second click that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_next, "method 'onClick'");
    ibNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_prev, "method 'onClick'");
    ibPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.playIv = null;
    target.mainFl = null;
    target.musicPlayRl = null;
    target.currentDurationTv = null;
    target.allDurationTv = null;
    target.nameTv = null;

    // Listeners are detached so the buttons no longer keep a reference to the activity.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    ibNextView.setOnClickListener(null);
    ibNextView = null;
    ibPrevView.setOnClickListener(null);
    ibPrevView = null;
  }
}
