/*
 * Binds the order-submission screen's views into SumbitOrderActivity fields with ButterKnife, and
 * sends clicks on five views to the activity's one onClick handler: the address row, the buy
 * button, the two payment rows and the integral row. The constructor looks up each view through
 * Utils.findRequired…, which throws if an id is missing or has the wrong type. The clickable views
 * are kept in fields so unbind can detach their listeners later. unbind runs once after
 * construction: it clears the target fields and listeners, then lets the parent release the
 * title-bar bindings.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class SumbitOrderActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as cleared, which is how a repeated unbind
   * is detected.
   */
  private SumbitOrderActivity target;

  /**
   * Kept only so unbind can remove its listener, since the activity has no field for this view.
   */
  private View rlAddAddressView;

  private View btnBuyView;

  private View rlWxView;

  private View rlAliView;

  private View rlIntegralView;

  @UiThread
  public SumbitOrderActivity_ViewBinding(SumbitOrderActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SumbitOrderActivity_ViewBinding(final SumbitOrderActivity target, View source) {
    // The parent binds the shared title views first, from the same root view.
    super(target, source);

    this.target = target;

    // Reused as a temporary for each clickable view before it is stored in its own field.
    View view;
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.commodityIv = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'commodityIv'", ImageView.class);
    target.commodityTv = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'commodityTv'", TextView.class);
    target.priceMarketTv = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'priceMarketTv'", TextView.class);
    target.priceShopTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'priceShopTv'", TextView.class);
    target.priceNeedTv = Utils.findRequiredViewAsType(source, R.id.tv_need_price, "field 'priceNeedTv'", TextView.class);
    target.selectWxIv = Utils.findRequiredViewAsType(source, R.id.iv_wx_select, "field 'selectWxIv'", ImageView.class);
    target.selectAliIv = Utils.findRequiredViewAsType(source, R.id.iv_ali_select, "field 'selectAliIv'", ImageView.class);
    target.integralUseTv = Utils.findRequiredViewAsType(source, R.id.tv_integral_use, "field 'integralUseTv'", TextView.class);
    target.integralSelectIv = Utils.findRequiredViewAsType(source, R.id.iv_integral_select, "field 'integralSelectIv'", ImageView.class);
    target.deductionPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_deduction_price, "field 'deductionPriceTv'", TextView.class);
    target.deductionLl = Utils.findRequiredViewAsType(source, R.id.ll_deduction, "field 'deductionLl'", LinearLayout.class);
    target.payTypeRlv = Utils.findRequiredViewAsType(source, R.id.tvl_pay_type, "field 'payTypeRlv'", RecyclerView.class);
    target.payTypeLl = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'payTypeLl'", LinearLayout.class);
    // The description string goes into the exception message if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.rl_add_address, "method 'onClick'");
    rlAddAddressView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable step has run on
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the five views passes its clicked view unchanged to the same activity handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onClick'");
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali, "method 'onClick'");
    rlAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral, "method 'onClick'");
    rlIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SumbitOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so using them after unbind
    // fails with null.
    target.addressTv = null;
    target.commodityIv = null;
    target.commodityTv = null;
    target.priceMarketTv = null;
    target.priceShopTv = null;
    target.priceNeedTv = null;
    target.selectWxIv = null;
    target.selectAliIv = null;
    target.integralUseTv = null;
    target.integralSelectIv = null;
    target.deductionPriceTv = null;
    target.deductionLl = null;
    target.payTypeRlv = null;
    target.payTypeLl = null;

    // Each anonymous listener holds the activity, so it is removed before the view reference is
    // dropped.
    rlAddAddressView.setOnClickListener(null);
    rlAddAddressView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlAliView.setOnClickListener(null);
    rlAliView = null;
    rlIntegralView.setOnClickListener(null);
    rlIntegralView = null;

    // The parent's bindings are released last, the reverse of the order used when binding.
    super.unbind();
  }
}
