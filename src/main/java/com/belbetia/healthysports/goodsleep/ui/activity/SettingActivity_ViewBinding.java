/*
 * Binds SettingActivity's logout button, delete button and check-update row into its fields. The
 * root is either the window's decor view or a view passed in. Lookup fails if any of the three
 * views is missing. unbind clears the fields and may run only once.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.exitLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_exit_login, "field 'exitLoginBtn'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.checkUpdateRl = Utils.findRequiredViewAsType(source, R.id.rl_check_update, "field 'checkUpdateRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The first unbind sets target to null, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitLoginBtn = null;
    target.btnDelete = null;
    target.checkUpdateRl = null;

    super.unbind();
  }
}
