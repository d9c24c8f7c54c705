/*
 * Binds BankWithdrawalActivity's six card and amount views and sends the withdrawal button through
 * a debouncing listener to its onClick, then releases them in unbind. Every lookup is required and
 * throws when an id is missing or the view has another type. unbind clears target first so a
 * repeat call throws, then nulls the view fields and detaches the button listener before the base
 * class clears the title views.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BankWithdrawalActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private BankWithdrawalActivity target;

    /**
     * Kept only so unbind can remove the button's listener.
     */
    private View withdrawalView;

    public BankWithdrawalActivity_ViewBinding(BankWithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BankWithdrawalActivity_ViewBinding(final BankWithdrawalActivity target, View source) {
        super(target, source);

        this.target = target;

        target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bankNameTv'", TextView.class);
        target.bankNumTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'bankNumTv'", TextView.class);
        target.bankLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'bankLogoIv'", ImageView.class);
        target.bankTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'bankTypeTv'", TextView.class);
        target.bankSizeEt = Utils.findRequiredViewAsType(source, R.id.et_bank_size, "field 'bankSizeEt'", EditText.class);
        target.withdrawalTv = Utils.findRequiredViewAsType(source, R.id.tv_all_withdrawal, "field 'withdrawalTv'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_withdrawal, "method 'onClick'");
        withdrawalView = view;
        // Rapid repeated taps on confirm collapse into a single onClick call, since the debouncing
        // listener ignores a tap that arrives while an earlier one is pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BankWithdrawalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.bankNameTv = null;
        target.bankNumTv = null;
        target.bankLogoIv = null;
        target.bankTypeTv = null;
        target.bankSizeEt = null;
        target.withdrawalTv = null;

        withdrawalView.setOnClickListener(null);
        withdrawalView = null;

        super.unbind();
    }
}
