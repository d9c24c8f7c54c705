/*
 * Binds GoodSleepCircleBigPicActivity's two counter labels and its ViewPager from the layout and
 * clears them on unbind. The activity's initData then uses these fields.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class GoodSleepCircleBigPicActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private GoodSleepCircleBigPicActivity target;

    @UiThread
    public GoodSleepCircleBigPicActivity_ViewBinding(GoodSleepCircleBigPicActivity target) {
        // The activity's window decor view is the root searched for all three ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodSleepCircleBigPicActivity_ViewBinding(GoodSleepCircleBigPicActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of another type makes the lookup fail with the given description.
        target.picNumTv = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'picNumTv'", TextView.class);
        target.picAllNumTv = Utils.findRequiredViewAsType(source, R.id.tv_pic_allnum, "field 'picAllNumTv'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GoodSleepCircleBigPicActivity target = this.target;
        // A second unbind throws, since target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picNumTv = null;
        target.picAllNumTv = null;
        target.mViewPager = null;

        // The base binding is released after this class's own fields.
        super.unbind();
    }
}
