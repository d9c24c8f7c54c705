/*
 * Connects GoodSleepCircleDetailActivity to its layout for ButterKnife: it finds each required
 * view by id, stores it in the matching activity field, and routes clicks on four views to the
 * activity's onClick. The superclass binds the base title views first. unbind reverses this by
 * clearing the fields and listeners, and a second call throws.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class GoodSleepCircleDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private GoodSleepCircleDetailActivity target;

  private View llPriceView;

  private View llCommontView;

  private View btnPublishCommentView;

  private View ivShareView;

  public GoodSleepCircleDetailActivity_ViewBinding(GoodSleepCircleDetailActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoodSleepCircleDetailActivity_ViewBinding(GoodSleepCircleDetailActivity target,
      View source) {
    // The parent binding runs first, so the base title fields are set before this screen's fields.
    super(target, source);

    this.target = target;

    // Each lookup is required, so a layout without one of these ids or with a view of another type
    // fails here rather than at first use.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_goodsleep, "field 'contentTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_g_avatar, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.tv_monment_num, "field 'commentNumTv'", TextView.class);
    target.praiseNumTv = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'praiseNumTv'", TextView.class);
    target.praiseIv = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'praiseIv'", ImageView.class);
    target.picRlv = Utils.findRequiredViewAsType(source, R.id.rlv_pic, "field 'picRlv'", RecyclerView.class);
    target.commentRlv = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'commentRlv'", RecyclerView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'commentEt'", EditText.class);
    // Each clickable view is kept in a field so that unbind can detach its listener later.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    llPriceView = view;
    // The debouncing listener ignores a click that arrives very soon after the previous one, which
    // keeps a double tap from sending a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commont, "method 'onClick'");
    llCommontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish_comment, "method 'onClick'");
    btnPublishCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodSleepCircleDetailActivity target = this.target;
    // A null target means unbind has already run; the exception makes a second call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.commentNumTv = null;
    target.praiseNumTv = null;
    target.praiseIv = null;
    target.picRlv = null;
    target.commentRlv = null;
    target.commentEt = null;

    // Listeners are removed before the view fields are dropped so that the views no longer
    // reference the activity.
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llCommontView.setOnClickListener(null);
    llCommontView = null;
    btnPublishCommentView.setOnClickListener(null);
    btnPublishCommentView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    // The parent unbinds last, clearing the base title bindings after this screen's own.
    super.unbind();
  }
}
