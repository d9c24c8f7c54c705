/*
 * Looks up the CoordinatorLayout with id main and stores it in MyOrderActivity2's main field,
 * after the base bindings, then clears it on unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class MyOrderActivity2_ViewBinding extends BaseTitleActivity_ViewBinding {
  private MyOrderActivity2 target;

  public MyOrderActivity2_ViewBinding(MyOrderActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity2_ViewBinding(MyOrderActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // A missing main view, or one that is not a CoordinatorLayout, makes construction fail here.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity2 target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main = null;

    super.unbind();
  }
}
