/*
 * Wires PsyAnswerActivity's back and share buttons and its result and title text views from their
 * layout ids, on top of the base title bindings. On unbind it nulls all four fields before letting
 * the base class release its own.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class PsyAnswerActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PsyAnswerActivity target;

  public PsyAnswerActivity_ViewBinding(PsyAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PsyAnswerActivity_ViewBinding(PsyAnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if an id is absent from the layout or
    // its view has a different type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", Button.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'shareBtn'", Button.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultTv'", TextView.class);
    target.testTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_text_title, "field 'testTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyAnswerActivity target = this.target;
    // Unbinding twice throws, because the target reference is dropped on first use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.shareBtn = null;
    target.resultTv = null;
    target.testTitleTv = null;

    super.unbind();
  }
}
