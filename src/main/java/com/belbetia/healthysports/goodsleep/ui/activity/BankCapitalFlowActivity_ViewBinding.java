/*
 * Binds the records RecyclerView of BankCapitalFlowActivity from the layout and clears it again in
 * unbind, leaving the title views to BaseTitleActivity_ViewBinding. The one-argument constructor
 * searches the activity's decor view.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BankCapitalFlowActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private BankCapitalFlowActivity target;

    public BankCapitalFlowActivity_ViewBinding(BankCapitalFlowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BankCapitalFlowActivity_ViewBinding(BankCapitalFlowActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing rlv_records view, or one of another type, throws here.
        target.recordRlv = Utils.findRequiredViewAsType(source, R.id.rlv_records, "field 'recordRlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BankCapitalFlowActivity target = this.target;
        if (target == null) {
            // target is nulled on the first unbind, so calling it twice throws.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.recordRlv = null;

        super.unbind();
    }
}
