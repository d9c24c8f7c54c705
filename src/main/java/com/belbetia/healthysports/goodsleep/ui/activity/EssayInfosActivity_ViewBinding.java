/*
 * Binds EssayInfosActivity's web view and progress bar from the layout into its fields and clears
 * both on unbind. No click handlers are involved.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;
import com.belbetia.healthysports.goodsleep.ui.view.BridgeWebView;

public class EssayInfosActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private EssayInfosActivity target;

    @UiThread
    public EssayInfosActivity_ViewBinding(EssayInfosActivity target) {
        // The activity's window decor view is the root searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EssayInfosActivity_ViewBinding(EssayInfosActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of another type makes the lookup fail with the given description.
        target.essayBwv = Utils.findRequiredViewAsType(source, R.id.bwv_essay, "field 'essayBwv'", BridgeWebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        EssayInfosActivity target = this.target;
        // A second unbind throws, since target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.essayBwv = null;
        target.mProgressBar = null;

        super.unbind();
    }
}
