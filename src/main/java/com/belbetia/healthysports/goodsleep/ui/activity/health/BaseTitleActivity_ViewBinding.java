/*
 * Finds titleTv and leftIv under a source view and stores them on a BaseTitleActivity, then nulls
 * them on unbind. Subclass bindings extend it and call super in both their constructor and unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class BaseTitleActivity_ViewBinding implements Unbinder {
  private BaseTitleActivity target;

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target) {
    // Searches from the window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'titleTv'", TextView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'leftIv'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this, so the title fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseTitleActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.leftIv = null;
  }
}
