/*
 * Connects SelectAddressActivity to its views. The one-argument constructor uses the window's
 * decor view as the root. The two-argument constructor looks up the RecyclerView into addressRlv
 * and makes the add-address button call onClick, with rapid repeat taps debounced. unbind undoes
 * both steps and may run only once.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class SelectAddressActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private SelectAddressActivity target;

  /**
   * Kept so unbind can take the click listener back off the add-address button.
   */
  private View view2131296400;

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.addressRlv = Utils.findRequiredViewAsType(source, R.id.rlv_address, "field 'addressRlv'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onClick'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    // The first unbind sets target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRlv = null;

    view2131296400.setOnClickListener(null);
    view2131296400 = null;

    super.unbind();
  }
}
