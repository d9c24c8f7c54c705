/*
 * Butter Knife binding that fills BindPhoneActivity's two text fields and get-code button from the
 * layout and sends clicks on both buttons to its onClick. unbind undoes this: it clears the
 * fields, detaches the listeners and then lets the base class clear its own bindings.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BindPhoneActivity target;

  private View getCodeBtnView;

  private View bindPhoneBtnView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Binds against the window's decor view, so the ids are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    View view;
    // The same view fills the getCodeBtn field and gets the click listener. The description string
    // is used in the error if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'getCodeBtn'", Button.class);
    getCodeBtnView = view;
    // DebouncingOnClickListener drops a further click that arrives before the pending one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The bind button has no field in the activity. Its view is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_bind_phone, "method 'onClick'");
    bindPhoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.getCodeBtn = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // these anonymous classes.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    bindPhoneBtnView.setOnClickListener(null);
    bindPhoneBtnView = null;

    super.unbind();
  }
}
