/*
 * Connects BalanceActivity's two view fields and four click targets to views in the inflated
 * layout, and undoes that wiring in unbind. All four targets pass through a
 * DebouncingOnClickListener into the single BalanceActivity.onClick, which switches on the view
 * id. The click views are kept in fields only so unbind can detach their listeners.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BalanceActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private BalanceActivity target;

    private View bindBankcardView;
    private View withdrawalView;
    private View capitalFlowView;
    private View withdrawalRecordView;

    public BalanceActivity_ViewBinding(BalanceActivity target) {
        // The one-argument form searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws when the id is absent or the view has another type, so the
        // layout must contain both views.
        target.bankCardRlv = Utils.findRequiredViewAsType(source, R.id.rlv_bankcards, "field 'bankCardRlv'", RecyclerView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_bind_bankcard, "method 'onClick'");
        bindBankcardView  = view;
        // The debouncing listener drops a second tap that arrives before the first click has been
        // handled, so a double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_withdrawal, "method 'onClick'");
        withdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_capital_flow, "method 'onClick'");
        capitalFlowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_withdrawal_record, "method 'onClick'");
        withdrawalRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BalanceActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes a repeat unbind fail fast; the view fields and listeners are
        // then dropped so the binding keeps no references to the activity's views.
        this.target = null;

        target.bankCardRlv = null;
        target.moneyTv = null;

        bindBankcardView.setOnClickListener(null);
        bindBankcardView = null;

        withdrawalView.setOnClickListener(null);
        withdrawalView = null;

        capitalFlowView.setOnClickListener(null);
        capitalFlowView = null;

        withdrawalRecordView.setOnClickListener(null);
        withdrawalRecordView = null;

        super.unbind();
    }
}
