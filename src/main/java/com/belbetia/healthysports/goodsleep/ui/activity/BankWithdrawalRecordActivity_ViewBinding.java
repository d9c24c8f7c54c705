/*
 * Binds BankWithdrawalRecordActivity's recordRlv to the rlv_records view and clears it on unbind,
 * chaining to the base title binding for the inherited fields.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BankWithdrawalRecordActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BankWithdrawalRecordActivity target;

  public BankWithdrawalRecordActivity_ViewBinding(BankWithdrawalRecordActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BankWithdrawalRecordActivity_ViewBinding(BankWithdrawalRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, and
    // names the field in its message.
    target.recordRlv = Utils.findRequiredViewAsType(source, R.id.rlv_records, "field 'recordRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankWithdrawalRecordActivity target = this.target;
    // A second unbind fails fast because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordRlv = null;

    super.unbind();
  }
}
