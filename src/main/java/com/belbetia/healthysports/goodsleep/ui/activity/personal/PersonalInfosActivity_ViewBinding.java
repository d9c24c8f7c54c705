/*
 * Binds PersonalInfosActivity's info list field to its RecyclerView after the BaseTitleActivity
 * binding has run, and clears that field before the base unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class PersonalInfosActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PersonalInfosActivity target;

  public PersonalInfosActivity_ViewBinding(PersonalInfosActivity target) {
    // With no view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfosActivity_ViewBinding(PersonalInfosActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent from the layout or if its view is not a RecyclerView.
    target.personInfosRlv = Utils.findRequiredViewAsType(source, R.id.rlv_person_infos, "field 'personInfosRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalInfosActivity target = this.target;
    // A second unbind fails here, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personInfosRlv = null;

    super.unbind();
  }
}
