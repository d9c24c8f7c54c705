/*
 * Links SleepyKnowledgeActivity's sleepKnowledgeRlv field to the RecyclerView with id
 * rlv_sleepy_knowledge, and clears it on unbind. The inherited title views are left to the parent
 * binding.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class SleepyKnowledgeActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private SleepyKnowledgeActivity target;

  public SleepyKnowledgeActivity_ViewBinding(SleepyKnowledgeActivity target) {
    // When no source is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SleepyKnowledgeActivity_ViewBinding(SleepyKnowledgeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if rlv_sleepy_knowledge is absent or has the wrong type, instead of later
    // at first use.
    target.sleepKnowledgeRlv = Utils.findRequiredViewAsType(source, R.id.rlv_sleepy_knowledge, "field 'sleepKnowledgeRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SleepyKnowledgeActivity target = this.target;
    // Guards against unbinding twice, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepKnowledgeRlv = null;

    // The parent releases its own bindings only after this class's field is cleared.
    super.unbind();
  }
}
