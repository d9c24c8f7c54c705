/*
 * Binds PlusImageActivity's pager and delete button from the layout and clears them on unbind.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class PlusImageActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private PlusImageActivity target;

    @UiThread
    public PlusImageActivity_ViewBinding(PlusImageActivity target) {
        // Passes the window's decor view as the source, so the lookups below search the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlusImageActivity_ViewBinding(PlusImageActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_plus_img, "field 'mViewPager'", ViewPager.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.btn_plus_delete, "field 'deleteBtn'", Button.class);
    }

    @Override
    public void unbind() {
        PlusImageActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.deleteBtn = null;

        // The parent's bindings are released last, the reverse of the constructor, where super
        // runs first.
        super.unbind();
    }
}
