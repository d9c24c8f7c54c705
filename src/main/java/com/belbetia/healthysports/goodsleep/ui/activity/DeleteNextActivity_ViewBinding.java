/*
 * Looks up DeleteNextActivity's title text, back icon, code field and both buttons by id under the
 * given root and assigns them to its public fields, after the superclass binding has run. Each
 * lookup is required, so a missing or mistyped view makes construction fail. unbind() nulls the
 * fields once and throws IllegalStateException if called again.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class DeleteNextActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private DeleteNextActivity target;

    public DeleteNextActivity_ViewBinding(DeleteNextActivity target) {
        // Without a given root, lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DeleteNextActivity_ViewBinding(DeleteNextActivity target, View source) {
        super(target, source);

        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'titleTv'", TextView.class);
        target.leftIv = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'leftIv'", ImageView.class);
        target.editcode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editcode'", EditText.class);
        target.btncode = Utils.findRequiredViewAsType(source, R.id.btn_getcode, "field 'btncode'", Button.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'commit'", Button.class);
    }

    @Override
    public void unbind() {
        DeleteNextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail fast.
        this.target = null;

        target.titleTv = null;
        target.leftIv = null;
        target.editcode = null;
        target.btncode = null;
        target.commit = null;

        super.unbind();
    }
}
