/*
 * Binds the sleep music fragment's views to its fields and sends clicks on five views to the
 * fragment's onClick, using ButterKnife. The constructor looks up each required view in the source
 * tree and casts it where a typed field needs it. It keeps every clicked view in its own field so
 * that unbind can detach the listeners later. Call unbind only once: it clears the fragment's
 * fields and listeners, and a second call throws.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.sleep;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.youth.banner.Banner;

import info.abdolahi.CircularMusicProgressBar;

public class SleepMusicIndexFragment_ViewBinding implements Unbinder {
    private SleepMusicIndexFragment target;

    /**
     * Each of these holds one clickable view only so that unbind can clear its listener; none of
     * them is read anywhere else.
     */
    private View view7f090329;
    private View view7f09027b;
    private View view7f090277;
    private View view7f0901c9;
    private View view7f0901c7;

    public SleepMusicIndexFragment_ViewBinding(final SleepMusicIndexFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has the wrong type, findRequiredViewAsType throws, and
        // the quoted text names the field in that error.
        target.sleepMusicCmpb = Utils.findRequiredViewAsType(source, R.id.cmpb_sleep_music, "field 'sleepMusicCmpb'", CircularMusicProgressBar.class);
        target.currentDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_current_duration, "field 'currentDurationTv'", TextView.class);
        target.allDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_all_duration, "field 'allDurationTv'", TextView.class);
        // The play button is both a field and a click target, so it is found once as a plain View
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.play, "field 'playOrPauseIb' and method 'onClick'");
        target.playOrPauseIb = Utils.castView(view, R.id.play, "field 'playOrPauseIb'", ImageButton.class);
        view7f090329 = view;
        // Each anonymous listener captures target, and every one of them calls the same onClick
        // with the clicked view, which is how that method tells the five sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.clockTv = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'clockTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        // The time row has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
        view7f09027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sleep_music, "method 'onClick'");
        view7f090277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_prev, "method 'onClick'");
        view7f0901c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_next, "method 'onClick'");
        view7f0901c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SleepMusicIndexFragment target = this.target;
        // The guard relies on target being nulled on the next line, so a repeated unbind fails
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sleepMusicCmpb = null;
        target.currentDurationTv = null;
        target.allDurationTv = null;
        target.playOrPauseIb = null;
        target.mBanner = null;
        target.clockTv = null;
        target.nameTv = null;

        // Removing the listeners drops the views' references to the fragment that the captured
        // target would otherwise keep alive.
        view7f090329.setOnClickListener(null);
        view7f090329 = null;
        view7f09027b.setOnClickListener(null);
        view7f09027b = null;
        view7f090277.setOnClickListener(null);
        view7f090277 = null;
        view7f0901c9.setOnClickListener(null);
        view7f0901c9 = null;
        view7f0901c7.setOnClickListener(null);
        view7f0901c7 = null;
    }
}
