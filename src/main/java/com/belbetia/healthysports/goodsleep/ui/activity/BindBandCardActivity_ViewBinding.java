/*
 * Binds BindBandCardActivity's four input and label fields and routes taps on the bind button to
 * its onClick; unbind undoes all of it. The button view is kept in btnBindView only so unbind can
 * detach its listener.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BindBandCardActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BindBandCardActivity target;

  private View btnBindView;

  public BindBandCardActivity_ViewBinding(BindBandCardActivity target) {
    // With the decor view as the root, the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public BindBandCardActivity_ViewBinding(final BindBandCardActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and its message
    // names the field.
    target.bankNumberEt = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'bankNumberEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bankNameTv'", TextView.class);
    View view;
    // The message names onClick, so a missing button reports which handler could not be wired.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    btnBindView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives while the previous one
    // is still pending, which keeps a double tap from firing two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindBandCardActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankNumberEt = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.bankNameTv = null;

    // Removing the listener drops the button's reference to the activity held through the
    // anonymous callback.
    btnBindView.setOnClickListener(null);
    btnBindView = null;

    super.unbind();
  }
}
