/*
 * Binds the two button fields of the WeChat login screen from its view tree, after the base title
 * binding has bound its own fields, and clears them again on unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class WechatLoginActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private WechatLoginActivity target;

  /**
   * With no explicit root, the activity's decor view is searched.
   */
  public WechatLoginActivity_ViewBinding(WechatLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first, so the base title views are bound before this screen's buttons.
   */
  public WechatLoginActivity_ViewBinding(WechatLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of another type makes findRequiredViewAsType throw, naming the field
    // in the message.
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'loginBtn'", Button.class);
    target.phoneLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_phone_login, "field 'phoneLoginBtn'", Button.class);
  }

  @Override
  public void unbind() {
    WechatLoginActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtn = null;
    target.phoneLoginBtn = null;

    // This screen's fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
