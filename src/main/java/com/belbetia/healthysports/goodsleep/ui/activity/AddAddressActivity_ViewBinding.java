/*
 * Fills AddAddressActivity's four view fields and attaches click listeners to three views. Each
 * listener forwards to the activity's single onClick, which tells the views apart by id. The three
 * click views are kept in fields so unbind can detach their listeners before dropping them.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class AddAddressActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private AddAddressActivity target;

  private View areaTvView;

  private View saveAddressView;

  private View directView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressEt'", EditText.class);
    // tv_select_area is both a bound field and a click target, so it is looked up once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'areaTv' and method 'onClick'");
    target.areaTv = Utils.castView(view, R.id.tv_select_area, "field 'areaTv'", TextView.class);
    areaTvView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a fast
    // double tap on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onClick'");
    saveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_direct, "method 'onClick'");
    directView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.addressEt = null;
    target.areaTv = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // activity through the anonymous listeners.
    areaTvView.setOnClickListener(null);
    areaTvView = null;
    saveAddressView.setOnClickListener(null);
    saveAddressView = null;
    directView.setOnClickListener(null);
    directView = null;

    super.unbind();
  }
}
