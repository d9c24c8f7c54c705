/*
 * Binds the music list of BreedPrenatalEducationActivity to its field after the base title binding
 * has run. On unbind it clears that field before the base clears its own views, and unbinding
 * twice throws IllegalStateException.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BreedPrenatalEducationActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private BreedPrenatalEducationActivity target;

    /**
     * Searches the whole window, through its decor view, for the list's id.
     */
    @UiThread
    public BreedPrenatalEducationActivity_ViewBinding(BreedPrenatalEducationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BreedPrenatalEducationActivity_ViewBinding(BreedPrenatalEducationActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws at bind time if the layout lacks rlv_breed_music or it is not a RecyclerView,
        // instead of leaving a null field.
        target.breedMusicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_breed_music, "field 'breedMusicRlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BreedPrenatalEducationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.breedMusicRlv = null;

        super.unbind();
    }
}
