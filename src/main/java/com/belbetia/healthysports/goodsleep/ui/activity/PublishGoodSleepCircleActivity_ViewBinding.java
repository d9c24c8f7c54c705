/*
 * Binds the publish screen's text field, picture grid and publish button from their layout ids
 * after the base title bindings. On unbind it nulls those three fields before the base class
 * releases its own.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class PublishGoodSleepCircleActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PublishGoodSleepCircleActivity target;

  public PublishGoodSleepCircleActivity_ViewBinding(PublishGoodSleepCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The one-argument form passes the window's decor view as source; this form takes any root that
   * contains all three ids, each required to exist with the matching view type.
   */
  public PublishGoodSleepCircleActivity_ViewBinding(PublishGoodSleepCircleActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.goodsleepEt = Utils.findRequiredViewAsType(source, R.id.et_goodsleep, "field 'goodsleepEt'", EditText.class);
    target.goodsleepGv = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'goodsleepGv'", GridView.class);
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'publishBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PublishGoodSleepCircleActivity target = this.target;
    // A repeated unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsleepEt = null;
    target.goodsleepGv = null;
    target.publishBtn = null;

    super.unbind();
  }
}
