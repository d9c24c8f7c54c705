/*
 * Assigns DeleteAccountActivity's title text, back icon, checkbox and next button fields from the
 * layout, after the superclass binding has run. unbind() nulls those fields once and throws
 * IllegalStateException on a repeat call.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class DeleteAccountActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private DeleteAccountActivity target;

    public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
        // The one-argument form looks views up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target, View source) {
        super(target, source);

        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'titleTv'", TextView.class);
        target.leftIv = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'leftIv'", ImageView.class);
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'radioButton'", CheckBox.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'next'", Button.class);
    }

    @Override
    public void unbind() {
        DeleteAccountActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.leftIv = null;
        target.radioButton = null;
        target.next = null;

        super.unbind();
    }
}
