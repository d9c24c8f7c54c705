/*
 * Finds ParentLevelActivity's two avatar images, five text views and the subordinate list in the
 * source view, and stores them in the activity's fields. No click listeners are attached, so only
 * field references need releasing. unbind clears target before anything else, so a second call
 * throws IllegalStateException. It then nulls the eight fields and lets the base binding release
 * the views declared on the parent activity.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class ParentLevelActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private com.belbetia.healthysports.goodsleep.ui.activity.ParentLevelActivity target;

  @UiThread
  public ParentLevelActivity_ViewBinding(com.belbetia.healthysports.goodsleep.ui.activity.ParentLevelActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentLevelActivity_ViewBinding(com.belbetia.healthysports.goodsleep.ui.activity.ParentLevelActivity target, View source) {
    // The base binding runs first and binds the views declared on the parent activity.
    super(target, source);

    this.target = target;

    // Each lookup requires its id to exist and to have the given type; a missing id or a wrong
    // type fails at bind time and names the field.
    target.parentAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_parent_avatar, "field 'parentAvatarIv'", ImageView.class);
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'userAvatarIv'", ImageView.class);
    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'parentNameTv'", TextView.class);
    target.parentLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_parent_level, "field 'parentLevelTv'", TextView.class);
    target.userLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'userLevelTv'", TextView.class);
    target.levelNameTv = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'levelNameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    target.userInvitationRlv = Utils.findRequiredViewAsType(source, R.id.rlv_user_invitation, "field 'userInvitationRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    com.belbetia.healthysports.goodsleep.ui.activity.ParentLevelActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentAvatarIv = null;
    target.userAvatarIv = null;
    target.parentNameTv = null;
    target.parentLevelTv = null;
    target.userLevelTv = null;
    target.levelNameTv = null;
    target.numTv = null;
    target.userInvitationRlv = null;

    // The base class is unbound last, after this class's own fields.
    super.unbind();
  }
}
