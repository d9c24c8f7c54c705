/*
 * Runs the order-confirmation screen: the user picks a goods spec, a delivery address, a payment
 * channel and optional points deduction, then the order is submitted and payment is started.
 * onCreate checks the shared token, registers a WeChat-login listener and loads the address list.
 * initData reads the goods from the intent, preselects a spec, builds the spec list and loads the
 * user's points. A buy click calls submitOrder, whose response feeds startPay. startPay either
 * closes the screen when the order is already paid or hands the server's payment data to JPay,
 * whose listener reports the outcome. The selection fields and the static BaseApplication.TOKEN
 * and mPersonalData are shared by these steps, and each callback re-renders from them.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.AddressListBean;
import com.belbetia.healthysports.goodsleep.bean.AddressListData;
import com.belbetia.healthysports.goodsleep.bean.AlipayBean;
import com.belbetia.healthysports.goodsleep.bean.BleDeviceData;
import com.belbetia.healthysports.goodsleep.bean.LoginBean;
import com.belbetia.healthysports.goodsleep.bean.OrderBean;
import com.belbetia.healthysports.goodsleep.bean.OrderData;
import com.belbetia.healthysports.goodsleep.bean.WechatPayBean;
import com.belbetia.healthysports.goodsleep.bean.person.PersonalUserBean;
import com.belbetia.healthysports.goodsleep.bean.sleepy.GoodAttribute;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.GoodsTypeAdapter;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.gson.Gson;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pay.dora.gz.com.pay.JPay;
import pay.dora.gz.com.pay.data.WxLoginUserBean;
import pay.dora.gz.com.pay.share_login.IWechatUser;
import pay.dora.gz.com.pay.share_login.WXShareOrLogin;

public class SumbitOrderActivity extends BaseTitleActivity {
    private static final String TAG = "SumbitOrderActivity";
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.iv_commodity)
    ImageView commodityIv;
    @BindView(R.id.tv_commodity)
    TextView commodityTv;
    @BindView(R.id.tv_market_price)
    TextView priceMarketTv;
    @BindView(R.id.tv_shop_price)
    TextView priceShopTv;
    @BindView(R.id.tvl_pay_type)
    RecyclerView payTypeRlv;
    @BindView(R.id.ll_pay_type)
    LinearLayout payTypeLl;
    @BindView(R.id.iv_wx_select)
    ImageView selectWxIv;
    @BindView(R.id.iv_ali_select)
    ImageView selectAliIv;
    @BindView(R.id.tv_integral_use)
    TextView integralUseTv;
    @BindView(R.id.tv_deduction_price)
    TextView deductionPriceTv;
    @BindView(R.id.tv_need_price)
    TextView priceNeedTv;
    @BindView(R.id.iv_integral_select)
    ImageView integralSelectIv;
    @BindView(R.id.ll_deduction)
    LinearLayout deductionLl;
    /**
     * Selected payment channel, true for WeChat by default. Only isWxPay changes it, and startPay
     * reads it to pick both the request type and the SDK branch.
     */
    private boolean isWechatPay = true;
    /**
     * Points-deduction toggle, flipped by the rl_integral row. It is sent as has_integral and
     * switches needPayPrice between the two price formulas.
     */
    private boolean isUseIntegral = false;
    /**
     * Spec currently chosen. Its shop price drives the displayed totals and its attribute ids go
     * into the order. It stays null until initData or a list click sets it.
     */
    private GoodAttribute mGoodAttribute;
    /**
     * Address the order ships to. It is filled from the server list in getAddressInfo or from the
     * SelectAddressActivity result.
     */
    AddressListData mAddressListData;
    /**
     * Goods passed in as the "params" extra; its id becomes good_id in the order.
     */
    BleDeviceData mBleDeviceData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sumbit_order;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a token, the dialog either opens login or closes the screen, and no address
        // request is sent.
        if (BaseApplication.TOKEN == null) {
            showTipDialog("提示", "请先登录", new BaseActivity.TipCallBack() {
                @Override
                public void confirm() {
                    gotoActivity(WechatLoginActivity.class);
                }

                @Override
                public void cancle() {
                    finish();
                }
            });
        } else {
            // If WeChat authorization completes while this screen is alive, wechatLogin runs and
            // stores the new token.
            WXShareOrLogin.getInstance(this).setOnWechatUserListener(new IWechatUser() {
                @Override
                public void wechatUserInfo(WxLoginUserBean wxLoginUserBean) {
                    ToastUtils.show(SumbitOrderActivity.this, "授权成功！");
                    wechatLogin(wxLoginUserBean);
                }
            });
            getAddressInfo();
        }
    }

    /**
     * Single refresh point, called after a spec change and after user info arrives.
     */
    private void showOrderInfo() {
        needPayPrice();
    }

    /**
     * 用户实际应该支付的价格，可选择用积分抵扣
     */
    private void needPayPrice() {
        // Nothing can be priced until a spec is chosen; an absent goods_attribute list leaves it
        // null.
        if (mGoodAttribute == null) {
            return;
        }
        priceMarketTv.setText("" + mGoodAttribute.getMarket_price());
        priceShopTv.setText("" + mGoodAttribute.getShop_price());
        // Points figures come from BaseApplication.mPersonalData, which obtainUserInfo replaces
        // when its response arrives.
        integralUseTv.setText("" + BaseApplication.mPersonalData.getIntegral());
        deductionPriceTv.setText("" + BaseApplication.mPersonalData.getDeduction_integral());
        if (isUseIntegral) {
            // Price with deduction is shop price minus the deduction amount, clamped at zero. Shop
            // price "99" with deduction 20 shows 79.0; deduction 120 shows 0.0, because Math.max
            // works in float here.
            Float f = Float.parseFloat(mGoodAttribute.getShop_price()) - BaseApplication.mPersonalData.getDeduction_integral();
            priceNeedTv.setText("" + Math.max(f, 0));
        } else {
            // Without deduction, the attribute's price string is shown unchanged.
            priceNeedTv.setText("" + mGoodAttribute.getShop_price());
        }

    }

    /**
     * 初始化界面内容
     */
    @Override
    public void initData() {
        titleTv.setText("提交订单");
        // Strike-through marks the market price as the crossed-out original.
        priceMarketTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        payTypeRlv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The goods arrive as a Serializable extra. When it is null the screen shows a tip and
        // closes.
        mBleDeviceData = (BleDeviceData) getIntent().getSerializableExtra("params");
        if (mBleDeviceData != null) {
            if (mBleDeviceData.getGoods_attribute() != null)
            for (GoodAttribute goodAttribute : mBleDeviceData.getGoods_attribute()) {
                // The first attribute with status 1 becomes the default and is flagged so the
                // adapter highlights it. If none has status 1, showGoodsItem picks a fallback.
                if (goodAttribute.getStatus() == 1) {
                    goodAttribute.setSelect(true);
                    mGoodAttribute = goodAttribute;
                    break;
                }
            }
            // 先显示图片
            Glide.with(this)
                    .load(mBleDeviceData.getOriginal_img())
                    .placeholder(R.mipmap.icon_device)
                    .into(commodityIv);
            commodityTv.setText(mBleDeviceData.getGoods_name());
            // This runs after the preselection loop, so the fallback applies only when no status-1
            // attribute was found; showOrderInfo then prices the result.
            showGoodsItem();
            showOrderInfo();
        } else {
            showTips("参数有误");
            finish();
        }
        Log.i(TAG, "mBleDeviceData=" + mBleDeviceData);
        // Runs on every entry, so the points shown reflect the server's current values.
        obtainUserInfo();

    }

    /**
     * 显示商品的不同规格
     */
    private void showGoodsItem() {
        List<GoodAttribute> goods = mBleDeviceData.getGoods_attribute();
        // A missing or empty list hides the spec row and leaves mGoodAttribute null, so
        // submitOrder later refuses.
        if (goods == null || goods.isEmpty()) {
            payTypeLl.setVisibility(View.GONE);
            showTips("不好意思，该商品规格有误！");
        } else {
            if (goods.size() > 0) {
                if (mGoodAttribute == null) {
                    // The fallback is the last entry: with three attributes and none at status 1,
                    // index 2 is chosen.
                    mGoodAttribute = mBleDeviceData.getGoods_attribute().get(mBleDeviceData.getGoods_attribute().size() - 1);
                }
                GoodsTypeAdapter goodsTypeAdapter = new GoodsTypeAdapter(payTypeRlv, goods);
                payTypeRlv.setAdapter(goodsTypeAdapter);
                goodsTypeAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // All flags are cleared before the clicked item is flagged, so exactly one
                        // spec is marked. The list is then redrawn and the price recomputed.
                        for (GoodAttribute item : goods) {
                            item.setSelect(false);
                        }
                        mGoodAttribute = goodsTypeAdapter.getItem(position);
                        goodsTypeAdapter.getItem(position).setSelect(true);
                        goodsTypeAdapter.notifyDataSetChanged();
                        showOrderInfo();
                    }
                });
            } else {
                payTypeLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void obtainUserInfo() {
        // With no token, only a tip is shown and no request is made.
        if (BaseApplication.TOKEN == null) {
            showTips("token为空");
        } else {
            XHttp.obtain()
                    .get("https://shop.example/applets/user_info", BaseApplication.TOKEN, null, new HttpCallBack<PersonalUserBean>() {
                        @Override
                        public void onSuccess(PersonalUserBean userBean) {
                            Log.i(TAG, "获取用户信息成功result=" + new Gson().toJson(userBean));

                            // Replaces the app-wide personal data, then re-renders so the points
                            // and deduction fields use the new values.
                            BaseApplication.mPersonalData = userBean.getData();
                            showOrderInfo();
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            Log.i(TAG, "result error=" + errorMessage);
                            // On failure the previous mPersonalData stays in place; only a toast
                            // is shown.
                            ToastUtils.show(SumbitOrderActivity.this, "" + errorMessage);
                        }
                    });
        }
    }

    /**
     * 获取地址信息
     */
    private void getAddressInfo() {
        // Address loading needs a token; without one the user is sent to login.
        if (BaseApplication.TOKEN == null) {
            showTips("请先登录");
            gotoActivity(WechatLoginActivity.class);
            return;
        }
        XHttp.obtain()
                .get("https://account.example/sso/address_list", BaseApplication.TOKEN, null, new HttpCallBack<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean addressListBean) {
                        Log.i(TAG, "result=" + addressListBean);
                        if (addressListBean != null && addressListBean.getData() != null) {
                            if (addressListBean.getData().size() > 0) {
                                // A default is searched for only when no address is chosen yet, so
                                // a pick already returned from SelectAddressActivity is kept. If
                                // several entries have isDefault 1, the loop keeps the last.
                                if (mAddressListData == null)
                                for (AddressListData addressListData : addressListBean.getData()) {
                                    if (addressListData.getIsDefault() == 1) {
                                        mAddressListData = addressListData;
                                    }
                                }
                                // With no default entry, the first address in the list is used.
                                if (mAddressListData == null) {
                                    mAddressListData = addressListBean.getData().get(0);
                                }
                                // Summary text: consignee and phone, two spaces, then province,
                                // city, district and street joined without separators.
                                addressTv.setText(mAddressListData.getConsignee() + mAddressListData.getPhone() + "  " + mAddressListData.getProvince() + mAddressListData.getCity() + mAddressListData.getDistrict() + mAddressListData.getAddress());
                            } else {
                                showTips("请新增你的地址信息！");
                            }
                        } else {
                            showTips("请新增你的地址信息！");
                        }

                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        Log.i(TAG, "result error=" + errorMessage);
                    }
                });
    }

    /**
     * 提交订单
     * good_id, 商品id num, 商品数量 consignee, 收货人 consignee_phone, 收货人电话 province, 省份 city, 城市 district, 区县 address, 详细地址 has_integral 是否使用积分
     */
    private void submitOrder(int num) {
        // Preconditions are checked in order (address, spec, token). Each failure shows a message
        // and sends nothing.
        if (mAddressListData == null) {
            showTips("地址信息不能为空！");
            return;
        }
        if (mGoodAttribute == null) {
            showTips("不好意思，该商品规格有误！");
            return;
        }
        if (BaseApplication.TOKEN == null) {
            XToast.error("请先登录");
            return;
        } else {
            // The loading dialog stays up until one of the callbacks dismisses it.
            XLoadingDialog.with(this).show();
            Map<String, Object> map = new HashMap<>();
            map.put("good_id", mBleDeviceData.getId());
            // num is the quantity; the buy button always passes 1.
            map.put("num", num);
            map.put("consignee", mAddressListData.getConsignee());
            map.put("consignee_phone", mAddressListData.getPhone());
            map.put("province", mAddressListData.getProvince());
            map.put("city", mAddressListData.getCity());
            map.put("district", mAddressListData.getDistrict());
            map.put("address", mAddressListData.getAddress());
            // Only the 1/0 flag is sent; the deducted price computed on screen is not part of the
            // request.
            map.put("has_integral", isUseIntegral ? 1 : 0);
            // attr_ids identify the chosen spec for the server.
            map.put("attr_ids", mGoodAttribute.getAttribute_ids());
            XHttp.obtain()
                    .post("https://shop.example/applets/order_submit", BaseApplication.TOKEN, map, new HttpCallBack<OrderBean>() {

                        @Override
                        public void onSuccess(OrderBean data) {
                            XLoadingDialog.with(SumbitOrderActivity.this).dismiss();
                            Log.i(TAG, "wechat result=" + data);
                            // An empty or data-less response just closes the dialog, with no
                            // payment and no message.
                            if (data != null && data.getData() != null) {
                                startPay(data.getData());
                            }
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            Log.i(TAG, "result error=" + errorMessage);
                            XLoadingDialog.with(SumbitOrderActivity.this).dismiss();

                        }
                    });
        }

    }

    /**
     * 启动支付请求
     */
    private void startPay(OrderData orderData) {
        XLoadingDialog.with(this).show();
        Map<String, Object> map = new HashMap<>();
        // The order id from the submit response ties this payment to that order.
        map.put("order_ids", orderData.getOrder_id());
        map.put("origin", "app");
        // type 0 selects WeChat and 1 selects Alipay, following isWechatPay.
        map.put("type", !isWechatPay ? 1 : 0);
        map.put("sys", "sleepy");

        XHttp.obtain()
                .post("https://shop.example/applets/initiate_pay", BaseApplication.TOKEN, map, new HttpCallBack<String>() {

                    @Override
                    public void onSuccess(String data) {
                        XLoadingDialog.with(SumbitOrderActivity.this).dismiss();
                        Log.i(TAG, "payresult=" + data);
                        // The reply is read as a raw string because its shape varies: an error, an
                        // already-paid marker, or channel-specific payment data.
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonObject = JSONObject.parseObject(data);
                            if (jsonObject.getString("status").equals("error")) {
                                ToastUtils.show(SumbitOrderActivity.this, jsonObject.getString("message"));
                                // Only this exact error message clears the token and opens login
                                // again; any other error just shows its message.
                                if (jsonObject.getString("message").equals("appid和openid不匹配")) {
                                    BaseApplication.TOKEN = null;
                                    showTips("请重新登录");
                                    gotoActivity(WechatLoginActivity.class);
                                }
                            } else {
                                // A successful body that contains the text is_pay anywhere counts
                                // as paid: no SDK is opened and the screen closes.
                                if (data.contains("is_pay")) {
                                    showTips("付款成功！");
                                    finish();
                                } else if (isWechatPay) {
                                    // The server payload is copied field by field into the pay
                                    // module's bean. partnerid goes to mch_id, sign fills both
                                    // sign fields, and the timestamp becomes a string.
                                    WechatPayBean wxPayBean = JSONObject.parseObject(data, WechatPayBean.class);
                                    // 启动支付模块
                                    pay.dora.gz.com.pay.entity.WechatPayBean wxPay = new pay.dora.gz.com.pay.entity.WechatPayBean();
                                    wxPay.setAppid(wxPayBean.getData().getAppid());
                                    wxPay.setMch_id(wxPayBean.getData().getPartnerid());
                                    wxPay.setNonce_str(wxPayBean.getData().getNoncestr());
                                    wxPay.setPrepay_id(wxPayBean.getData().getPrepayid());
                                    wxPay.setSign(wxPayBean.getData().getSign());
                                    wxPay.setSignB(wxPayBean.getData().getSign());
                                    wxPay.setTimestamp(wxPayBean.getData().getTimestamp() + "");
                                    wxPay.setPacket(wxPayBean.getData().getPackages());
                                    JPay.getIntance(SumbitOrderActivity.this).toWxPay(wxPay, payListener);
                                } else {
                                    // The Alipay branch passes the data string from the response
                                    // straight to the SDK.
                                    AlipayBean alipayBean = JSONObject.parseObject(data, AlipayBean.class);
                                    JPay.getIntance(SumbitOrderActivity.this).toAliPay(alipayBean.getData(), payListener);

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        Log.i(TAG, "result error=" + errorMessage);
                        XLoadingDialog.with(SumbitOrderActivity.this).dismiss();

                    }
                });
    }

    /**
     * One listener serves both channels. Success reloads user info so the points reflect the
     * payment; in all three outcomes the screen stays open.
     */
    JPay.JPayListener payListener = new JPay.JPayListener() {
        @Override
        public void onPaySuccess() {
            showTips("支付成功");
            obtainUserInfo();
        }

        @Override
        public void onPayError(int error_code, String message) {
            showTips("支付失败" + message + error_code);
        }

        @Override
        public void onPayCancel() {
            showTips("支付取消");
        }

        // This callback is left empty, so it has no effect here.
        @Override
        public void onUUPay(String type, String uutoken, String orderSn) {

        }
    };

    /**
     * Exchanges WeChat user info for an app token. It posts type 0, the openid, the unionid and
     * the whole user object as JSON, and unlike the other requests sends no token.
     */
    private void wechatLogin(WxLoginUserBean wxLoginUserBean) {
        // The dialog cannot be cancelled, which blocks input until the login request returns.
        XLoadingDialog.with(this)
                .setCanceled(false)
                .setOrientation(LinearLayout.VERTICAL)
                .setBackgroundColor(getResources().getColor(R.color.white))
                .setMessageColor(getResources().getColor(R.color.colorPrimary))
                .setMessage("登录中...")
                .show();
        String userInfo = JSONObject.toJSONString(wxLoginUserBean);
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        map.put("open_id", wxLoginUserBean.getOpenid());
        map.put("union_id", wxLoginUserBean.getUnionid());
        map.put("info", userInfo);

        XHttp.obtain()
                .post("https://account.example/sso/unite_login", map, new HttpCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean data) {
                        ToastUtils.show(SumbitOrderActivity.this, "登录成功");
                        XLoadingDialog.with(SumbitOrderActivity.this).dismiss();
                        // The token is persisted under USER_TOKEN and set as
                        // BaseApplication.TOKEN, so later requests use it. Addresses and user info
                        // are not reloaded here.
                        SharedPreferenceUtil.saveString(SumbitOrderActivity.this, "USER_TOKEN", data.getData().getToken());
                        BaseApplication.TOKEN = data.getData().getToken();
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        ToastUtils.show(SumbitOrderActivity.this, "登录失败");
                        XLoadingDialog.with(SumbitOrderActivity.this).dismiss();
                    }
                });
    }

    @OnClick({R.id.rl_wx, R.id.btn_buy, R.id.rl_add_address, R.id.rl_ali, R.id.rl_integral})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                // Buying requires a token; cancelling the login dialog closes the screen.
                if (BaseApplication.TOKEN == null) {
                    showTipDialog("提示", "请先登录", new BaseActivity.TipCallBack() {
                        @Override
                        public void confirm() {
                            gotoActivity(WechatLoginActivity.class);
                        }

                        @Override
                        public void cancle() {
                            finish();
                        }
                    });
                } else {
                    submitOrder(1);
                }
                break;
            case R.id.rl_add_address:
                // The address picker also needs a token, but cancelling here only dismisses the
                // dialog.
                if (BaseApplication.TOKEN == null) {
                    showTipDialog("提示", "请先登录", new BaseActivity.TipCallBack() {
                        @Override
                        public void confirm() {
                            gotoActivity(WechatLoginActivity.class);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                    return;
                }
                Intent intent = new Intent(this, SelectAddressActivity.class);
                // Request code 100 is matched in onActivityResult together with result code 10.
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.rl_ali:
                isWxPay(false);
                break;
            case R.id.rl_integral:
                // Toggle first, then reprice, so needPayPrice sees the new state; the deduction
                // row and its icon follow it.
                isUseIntegral = !isUseIntegral;
                needPayPrice();
                deductionLl.setVisibility(isUseIntegral ? View.VISIBLE : View.GONE);
                integralSelectIv.setImageResource(isUseIntegral ? R.drawable.ic_svg_select : R.drawable.ic_svg_select_nor);
                break;
            case R.id.rl_wx:
                isWxPay(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result 10 is handled. The returned address replaces the current
        // one; a null extra clears it, and submitOrder then refuses until another is chosen.
        if (requestCode == 100 && resultCode == 10) {
            mAddressListData = (AddressListData) data.getSerializableExtra("params");
            if (mAddressListData != null) {
                addressTv.setText(mAddressListData.getConsignee() + mAddressListData.getPhone() + "  " + mAddressListData.getProvince() + mAddressListData.getCity() + mAddressListData.getDistrict() + mAddressListData.getAddress());
            }
        }
    }

    /**
     * Sets the channel and swaps the two icons so exactly one channel shows as selected.
     */
    public void isWxPay(boolean isWechatPay) {
        this.isWechatPay = isWechatPay;
        selectWxIv.setImageResource(this.isWechatPay ? R.drawable.ic_svg_select : R.drawable.ic_svg_select_nor);
        selectAliIv.setImageResource(this.isWechatPay ? R.drawable.ic_svg_select_nor : R.drawable.ic_svg_select);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
