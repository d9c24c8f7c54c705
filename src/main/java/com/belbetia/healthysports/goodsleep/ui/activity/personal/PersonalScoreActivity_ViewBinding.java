/*
 * Binds PersonalScoreActivity's score list field to its RecyclerView after the BaseTitleActivity
 * binding has run, and clears that field before the base unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class PersonalScoreActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PersonalScoreActivity target;

  public PersonalScoreActivity_ViewBinding(PersonalScoreActivity target) {
    // With no view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalScoreActivity_ViewBinding(PersonalScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent from the layout or if its view is not a RecyclerView.
    target.personScoreRlv = Utils.findRequiredViewAsType(source, R.id.rlv_person_score, "field 'personScoreRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalScoreActivity target = this.target;
    // A second unbind fails here, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personScoreRlv = null;

    super.unbind();
  }
}
