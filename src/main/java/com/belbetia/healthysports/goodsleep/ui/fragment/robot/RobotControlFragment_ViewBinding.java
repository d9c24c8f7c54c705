/*
 * Assigns RobotControlFragment's action RecyclerView (rlv_action) and state TextView (tv_state)
 * from a given root view; unbind sets both back to null and may be called only once.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.robot;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class RobotControlFragment_ViewBinding implements Unbinder {
  private RobotControlFragment target;

  public RobotControlFragment_ViewBinding(RobotControlFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.actionRlv = Utils.findRequiredViewAsType(source, R.id.rlv_action, "field 'actionRlv'", RecyclerView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RobotControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionRlv = null;
    target.stateTv = null;
  }
}
