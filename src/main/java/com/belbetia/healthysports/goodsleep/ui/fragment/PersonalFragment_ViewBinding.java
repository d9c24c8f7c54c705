/*
 * Wires PersonalFragment to its inflated layout. The constructor assigns eight view fields on the
 * fragment and puts debouncing click listeners on five views, and unbind undoes both. The click
 * views are also kept in fields of this binding because unbind must remove their listeners, and
 * three of them have no field on the fragment. The constructor must run after the layout is
 * inflated, and unbind only once after that.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

/**
 * Binds the profile tab's views by id and routes the five clickable views to
 * PersonalFragment.onClick.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null to detect a repeated
   * call.
   */
  private PersonalFragment target;

  private View userLevelClickView;

  private View userBalanceClickView;

  private View musicLevelClickView;

  private View userBalanceTitleClickView;

  private View loginClickView;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'userAvatarIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'nicknameTv'", TextView.class);
    // tv_user_level and tv_user_balance are both bound fields and click sources, so each view is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_user_level, "field 'userLevelTv' and method 'onClick'");
    target.userLevelTv = Utils.castView(view, R.id.tv_user_level, "field 'userLevelTv'", TextView.class);
    userLevelClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
    // handling the previous one, so a fast double tap reaches onClick once. Each listener passes
    // the tapped view through, so one handler serves all five sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_user_integral, "field 'userIntegralTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_balance, "field 'userBalanceTv' and method 'onClick'");
    target.userBalanceTv = Utils.castView(view, R.id.tv_user_balance, "field 'userBalanceTv'", TextView.class);
    userBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personRlv = Utils.findRequiredViewAsType(source, R.id.rlv_person, "field 'personRlv'", RecyclerView.class);
    target.musicLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_music_level, "field 'musicLevelTv'", TextView.class);
    target.musicTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_music_time, "field 'musicTimeTv'", TextView.class);
    // ll_music_level is only a click source, not a fragment field, so it is found without a cast.
    // The same holds for the next two views.
    view = Utils.findRequiredView(source, R.id.ll_music_level, "method 'onClick'");
    musicLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_balance_title, "method 'onClick'");
    userBalanceTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnLogin, "method 'onClick'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A repeated unbind fails here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view hierarchy be released while the fragment instance
    // lives on. Any later use of these fields then fails with a NullPointerException instead of
    // touching detached views.
    target.userAvatarIv = null;
    target.nicknameTv = null;
    target.userLevelTv = null;
    target.userIntegralTv = null;
    target.userBalanceTv = null;
    target.personRlv = null;
    target.musicLevelTv = null;
    target.musicTimeTv = null;

    // Each listener is removed before its reference is dropped, since every anonymous listener
    // holds the fragment through the captured target.
    userLevelClickView.setOnClickListener(null);
    userLevelClickView = null;
    userBalanceClickView.setOnClickListener(null);
    userBalanceClickView = null;
    musicLevelClickView.setOnClickListener(null);
    musicLevelClickView = null;
    userBalanceTitleClickView.setOnClickListener(null);
    userBalanceTitleClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
