/*
 * Binds DevicesDetailsActivity's views. The constructor looks up the four annotated views in a
 * root view, assigns them to the activity's fields and routes buy-button taps through a debouncing
 * listener to the activity's onClick. unbind undoes all of this and may run only once.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class DevicesDetailsActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * Cleared by unbind and used as the marker that bindings are already gone.
     */
    private DevicesDetailsActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View btnBuyView;

    @UiThread
    public DevicesDetailsActivity_ViewBinding(DevicesDetailsActivity target) {
        // The activity's window decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevicesDetailsActivity_ViewBinding(final DevicesDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of another type makes the lookup fail with the given description.
        target.deviceIV = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'deviceIV'", SubsamplingScaleImageView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'priceTv'", TextView.class);
        target.priceMarketTv = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'priceMarketTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
        btnBuyView =view;
        // The debouncing listener lets through only the first of clicks that arrive together, so a
        // quick double tap starts the buy flow once.
        btnBuyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    public void unbind() {
        DevicesDetailsActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.deviceIV = null;
        target.priceTv = null;
        target.priceMarketTv = null;
        target.nameTv = null;

        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        // The base binding is released after this class's own fields and listener.
        super.unbind();
    }
}
