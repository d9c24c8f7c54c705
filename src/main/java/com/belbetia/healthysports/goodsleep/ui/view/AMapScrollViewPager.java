/*
 * A ViewPager that will not page on short horizontal drags, leaving those gestures to its child
 * views.
 */
package com.belbetia.healthysports.goodsleep.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AMapScrollViewPager extends ViewPager {

    public AMapScrollViewPager(Context context) {
        super(context);
    }

    public AMapScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // For |dx| up to 50 it reports a scrollable child, so the pager does not take the drag;
        // e.g. dx = -30 returns true, while dx = 80 uses the normal check.
        return Math.abs(dx) > 50 ? super.canScroll(v, checkV, dx, x, y) : true;
    }
}
