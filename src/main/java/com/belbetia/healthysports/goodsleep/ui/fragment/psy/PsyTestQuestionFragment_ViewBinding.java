/*
 * Fills the question fragment's eight view fields by id, and each lookup throws if the layout
 * lacks the id or the view has another type. unbind may run only once: it clears the target, so a
 * second call throws IllegalStateException. It also nulls all eight fields so the fragment stops
 * referring to the views of a destroyed layout.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.psy;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class PsyTestQuestionFragment_ViewBinding implements Unbinder {
  private PsyTestQuestionFragment target;

  public PsyTestQuestionFragment_ViewBinding(PsyTestQuestionFragment target, View source) {
    this.target = target;

    // The quoted field names are used only in the error message when a lookup fails.
    target.indexTv = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'indexTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.optionARb = Utils.findRequiredViewAsType(source, R.id.rb_option_a, "field 'optionARb'", RadioButton.class);
    target.optionBRb = Utils.findRequiredViewAsType(source, R.id.rb_option_b, "field 'optionBRb'", RadioButton.class);
    target.optionCRb = Utils.findRequiredViewAsType(source, R.id.rb_option_c, "field 'optionCRb'", RadioButton.class);
    target.optionDRb = Utils.findRequiredViewAsType(source, R.id.rb_option_d, "field 'optionDRb'", RadioButton.class);
    target.questionRg = Utils.findRequiredViewAsType(source, R.id.rg_question, "field 'questionRg'", RadioGroup.class);
    target.submitTestBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit_test, "field 'submitTestBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PsyTestQuestionFragment target = this.target;
    // Clearing target before the fields is what lets this check catch a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTv = null;
    target.titleTv = null;
    target.optionARb = null;
    target.optionBRb = null;
    target.optionCRb = null;
    target.optionDRb = null;
    target.questionRg = null;
    target.submitTestBtn = null;
  }
}
