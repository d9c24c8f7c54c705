/*
 * Connects the thirteen text views of the inspection detail screen to the fields of
 * BreedInspectionDetailsActivity by looking each one up by id in a root view, and clears them
 * again later. The views are an inspection title plus heading and content pairs for purpose,
 * preparation, routine and special inspection, focus and precautions. The base binding handles its
 * own views first in the constructor and last in unbind, so its two calls wrap this class's work.
 * Each binding is bound once and unbound once.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BreedInspectionDetailsActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; a null here marks the bindings as already cleared.
     */
    private BreedInspectionDetailsActivity target;

    /**
     * Binds against the window's decor view, so every id is searched for across the whole window
     * content.
     */
    @UiThread
    public BreedInspectionDetailsActivity_ViewBinding(BreedInspectionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BreedInspectionDetailsActivity_ViewBinding(BreedInspectionDetailsActivity target, View source) {
        // Lets the base binding fill its own fields before the ones below.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the source view or the view is not a
        // TextView, so a layout change shows up at bind time rather than as a later null field.
        target.inspectionTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_inspection_title, "field 'inspectionTitleTv'", TextView.class);
        target.purposeTv = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'purposeTv'", TextView.class);
        target.purposeContentTv = Utils.findRequiredViewAsType(source, R.id.tv_purpose_content, "field 'purposeContentTv'", TextView.class);
        target.readyTv = Utils.findRequiredViewAsType(source, R.id.tv_ready, "field 'readyTv'", TextView.class);
        target.readyContentTv = Utils.findRequiredViewAsType(source, R.id.tv_ready_content, "field 'readyContentTv'", TextView.class);
        target.routineInspectionTv = Utils.findRequiredViewAsType(source, R.id.tv_routine_inspection, "field 'routineInspectionTv'", TextView.class);
        target.routineInspectionConentTv = Utils.findRequiredViewAsType(source, R.id.tv_routine_inspection_content, "field 'routineInspectionConentTv'", TextView.class);
        target.specialInspectionTv = Utils.findRequiredViewAsType(source, R.id.tv_special_inspection, "field 'specialInspectionTv'", TextView.class);
        target.specialInspectionContentTv = Utils.findRequiredViewAsType(source, R.id.tv_special_inspection_content, "field 'specialInspectionContentTv'", TextView.class);
        target.focusTv = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'focusTv'", TextView.class);
        target.focusContentTv = Utils.findRequiredViewAsType(source, R.id.tv_focus_content, "field 'focusContentTv'", TextView.class);
        target.precautionsTv = Utils.findRequiredViewAsType(source, R.id.tv_precautions, "field 'precautionsTv'", TextView.class);
        target.precautionsContentTv = Utils.findRequiredViewAsType(source, R.id.tv_precautions_content, "field 'precautionsContentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BreedInspectionDetailsActivity target = this.target;
        // A second unbind call fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the reference before the fields means any later unbind call hits the check
        // above.
        this.target = null;

        target.inspectionTitleTv = null;
        target.purposeTv = null;
        target.purposeContentTv = null;
        target.readyTv = null;
        target.readyContentTv = null;
        target.routineInspectionTv = null;
        target.routineInspectionConentTv = null;
        target.specialInspectionTv = null;
        target.specialInspectionContentTv = null;
        target.focusTv = null;
        target.focusContentTv = null;
        target.precautionsTv = null;
        target.precautionsContentTv = null;

        // Base fields are cleared last, in reverse of the constructor, where they were bound
        // first.
        super.unbind();
    }
}
