/*
 * Connects InvitationCodeActivity's code field and both of its buttons to the layout, after the
 * base class binds its own views. Each button gets a debouncing listener that forwards the clicked
 * view to the activity's single onClick. References to the buttons are kept so unbind can detach
 * their listeners, clear the field and release the target. A second unbind throws
 * IllegalStateException.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class InvitationCodeActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private InvitationCodeActivity target;

  private View btnInvationCodeView;

  private View btnNotCodeView;

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // A single local variable is reused for both buttons; the fields below keep each button for
    // unbind.
    View view;
    target.invatationCodeEt = Utils.findRequiredViewAsType(source, R.id.et_invation_code, "field 'invatationCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_invation_code, "method 'onClick'");
    btnInvationCodeView = view;
    // The debouncing wrapper ignores a rapid repeat click, so a quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_code, "method 'onClick'");
    btnNotCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invatationCodeEt = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call into
    // a released activity.
    btnInvationCodeView.setOnClickListener(null);
    btnInvationCodeView = null;
    btnNotCodeView.setOnClickListener(null);
    btnNotCodeView = null;

    super.unbind();
  }
}
