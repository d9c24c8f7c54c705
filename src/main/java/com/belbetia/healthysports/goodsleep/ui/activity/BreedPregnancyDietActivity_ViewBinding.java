/*
 * Attaches the single RecyclerView of BreedPregnancyDietActivity by id on top of the base title
 * binding. It detaches the view in reverse order on unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BreedPregnancyDietActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private BreedPregnancyDietActivity target;

    /**
     * Uses the window's decor view as the root in which the list's id is searched for.
     */
    @UiThread
    public BreedPregnancyDietActivity_ViewBinding(BreedPregnancyDietActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BreedPregnancyDietActivity_ViewBinding(BreedPregnancyDietActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws at bind time if rlv_breed_music is absent from the layout or is not a
        // RecyclerView.
        target.breedMusicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_breed_music, "field 'breedMusicRlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BreedPregnancyDietActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Cleared before the base unbind runs, mirroring the bind order.
        target.breedMusicRlv = null;

        super.unbind();
    }
}
