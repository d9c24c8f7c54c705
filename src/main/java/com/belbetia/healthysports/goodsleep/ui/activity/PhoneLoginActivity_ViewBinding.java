/*
 * Connects PhoneLoginActivity's annotated fields to views found by id under a root view, and gives
 * the three buttons debounced click listeners that all forward to target.onClick. unbind reverses
 * this: it clears the fields, detaches the listeners, and throws if called a second time. The
 * constructor must run before the activity uses any bound field.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class PhoneLoginActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PhoneLoginActivity target;

  private View getCodeBtnView;
  private View bindPhoneBtnView;
  private View notBindBtnView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Without an explicit root, the search covers the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    // The superclass binds its own fields first, so the base title views are set before these.
    super(target, source);

    this.target = target;

    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    target.invitationEt = Utils.findRequiredViewAsType(source, R.id.et_invitation, "field 'invitationEt'", EditText.class);
    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing a
    // button fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'getCodeBtn'", Button.class);
    // The raw view is kept so unbind can detach its listener after the typed field has been
    // cleared.
    getCodeBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap does
    // not send two requests through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_phone, "field 'bindPhoneBtn' and method 'onClick'");
    target.bindPhoneBtn = Utils.castView(view, R.id.btn_bind_phone, "field 'bindPhoneBtn'", Button.class);
    bindPhoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_bind, "field 'notBindBtn' and method 'onClick'");
    target.notBindBtn = Utils.castView(view, R.id.btn_not_bind, "field 'notBindBtn'", Button.class);
    notBindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invitationLl = Utils.findRequiredViewAsType(source, R.id.ll_invitation, "field 'invitationLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A null target marks bindings that are already released, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.invitationEt = null;
    target.getCodeBtn = null;
    target.bindPhoneBtn = null;
    target.notBindBtn = null;
    target.invitationLl = null;

    // Removing the listeners stops the views from holding a reference to the target after release.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    bindPhoneBtnView.setOnClickListener(null);
    bindPhoneBtnView = null;
    notBindBtnView.setOnClickListener(null);
    notBindBtnView = null;

    super.unbind();
  }
}
