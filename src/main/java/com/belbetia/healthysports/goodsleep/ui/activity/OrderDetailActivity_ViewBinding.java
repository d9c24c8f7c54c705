/*
 * Binds OrderDetailActivity's views and click handlers, and later releases them. The constructor
 * finds the three edit fields and the area text in the source view. It then gives the area text,
 * the save button and the direction icon a debouncing click listener, and each listener forwards
 * to target.onClick. Each clickable view is kept in a field so that unbind can detach its
 * listener. unbind clears the target first, so a second call throws, and then nulls the fields and
 * listeners before the base binding unbinds.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private com.belbetia.healthysports.goodsleep.ui.activity.OrderDetailActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View view7f09052d;

  private View view7f0900af;

  private View view7f090201;

  @UiThread
  public OrderDetailActivity_ViewBinding(com.belbetia.healthysports.goodsleep.ui.activity.OrderDetailActivity target) {
    // Searches the activity's decor view, so every bound id must exist somewhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final com.belbetia.healthysports.goodsleep.ui.activity.OrderDetailActivity target, View source) {
    // The base binding handles the views declared on the parent activity first.
    super(target, source);

    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressEt'", EditText.class);
    // tv_select_area is found once and serves both as the areaTv field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'areaTv' and method 'onClick'");
    target.areaTv = Utils.castView(view, R.id.tv_select_area, "field 'areaTv'", TextView.class);
    view7f09052d = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onClick'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_direct, "method 'onClick'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    com.belbetia.healthysports.goodsleep.ui.activity.OrderDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.addressEt = null;
    target.areaTv = null;

    view7f09052d.setOnClickListener(null);
    view7f09052d = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;

    super.unbind();
  }
}
