/*
 * Binds EveryDayPsyActivity's RecyclerView from the layout and clears it on unbind. xLoadingView
 * is not bound here, since the activity creates it in initData.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class EveryDayPsyActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private EveryDayPsyActivity target;

    @UiThread
    public EveryDayPsyActivity_ViewBinding(EveryDayPsyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EveryDayPsyActivity_ViewBinding(EveryDayPsyActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of another type makes the lookup fail with the given description.
        target.everyDayRlv = Utils.findRequiredViewAsType(source, R.id.rlv_every_day, "field 'everyDayRlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EveryDayPsyActivity target = this.target;
        // A second unbind throws, since target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.everyDayRlv = null;

        super.unbind();
    }
}
