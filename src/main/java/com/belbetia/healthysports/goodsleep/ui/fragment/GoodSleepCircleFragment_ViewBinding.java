/*
 * Connects a GoodSleepCircleFragment to its layout. The constructor puts the refresh layout and
 * list into the fragment's fields and sends rl_publish clicks to onClick, and unbind undoes this.
 * A second unbind call throws.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class GoodSleepCircleFragment_ViewBinding implements Unbinder {
  private GoodSleepCircleFragment target;

  private View rlPublishView;

  public GoodSleepCircleFragment_ViewBinding(final GoodSleepCircleFragment target, View source) {
    this.target = target;

    // If the view is missing or is of the wrong type, the lookup throws, and the message names the
    // field.
    target.gsCircleSwl = Utils.findRequiredViewAsType(source, R.id.swl_gs_circle, "field 'gsCircleSwl'", SwipeRefreshLayout.class);
    target.gsCircleRlv = Utils.findRequiredViewAsType(source, R.id.rlv_gs_circle, "field 'gsCircleRlv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_publish, "method 'onClick'");
    rlPublishView = view;
    // Taps that come too close together are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GoodSleepCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsCircleSwl = null;
    target.gsCircleRlv = null;

    // Removing the listener frees the view's reference to the fragment.
    rlPublishView.setOnClickListener(null);
    rlPublishView = null;
  }
}
