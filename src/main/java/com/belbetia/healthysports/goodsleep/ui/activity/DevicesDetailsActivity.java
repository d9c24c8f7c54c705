/*
 * Shows one product's details and starts its purchase. initData reads a BleDeviceData from the
 * "params" extra and a mall flag from the "id" extra, then fetches the product by its id. The
 * response fills the price views from the product's last attribute entry and downloads the first
 * content image into a zoomable view. The fetched product is kept in mBleDeviceData so the buy
 * button can pass it to SumbitOrderActivity. Buying needs BaseApplication.TOKEN; while the shared
 * BaseApplication.mPersonalData is null, user info is fetched and stored there before the order
 * screen opens, so later purchases skip that request.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BleDeviceData;
import com.belbetia.healthysports.goodsleep.bean.person.PersonalUserBean;
import com.belbetia.healthysports.goodsleep.bean.sleepy.GoodAttribute;
import com.belbetia.healthysports.goodsleep.bean.sleepy.GoodBean;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.utils.NetworkUtils;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.gson.Gson;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备详情
 */
public class DevicesDetailsActivity extends BaseTitleActivity {
    private static final String TAG = "DevicesDetailsActivity";
    @BindView(R.id.iv_big)
    SubsamplingScaleImageView deviceIV;
    @BindView(R.id.tv_shop_price)
    TextView priceTv;
    @BindView(R.id.tv_market_price)
    TextView priceMarketTv;
    @BindView(R.id.tv_name)
    TextView nameTv;

    /**
     * When true, the name label reads as points needed and the price view shows the attribute's
     * integral value instead of a yen-prefixed shop price.
     */
    private boolean isMall = false;
    /**
     * Set only by a successful detail fetch and null until then; sumbitOrder refuses to continue
     * while it is null.
     */
    BleDeviceData mBleDeviceData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connectivity is checked once, at creation; with no network a toast is shown and the
        // activity is asked to finish.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "没有网络");
            finish();
        }
    }

    /**
     * Glide downloads the image to a local file, and its file Uri goes to the
     * SubsamplingScaleImageView, which decodes large images in tiles. The loading dialog shown
     * here is dismissed in the ready or failed callback.
     */
    private void showDetail(String url) {
        XLoadingDialog.with(this).show();
        Glide.with(this)
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        Uri uri = Uri.fromFile(resource);
                        deviceIV.setImage(ImageSource.uri(uri));
                        XLoadingDialog.with(DevicesDetailsActivity.this).dismiss();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        XLoadingDialog.with(DevicesDetailsActivity.this).dismiss();
                    }
                });
    }

    @Override
    public void initData() {
        titleTv.setText("详情");
        // The extra is used only for its id; the prices and image come from the fresh fetch in
        // obtainData.
        BleDeviceData data = (BleDeviceData) getIntent().getSerializableExtra("params");
        isMall = getIntent().getBooleanExtra("id", false);
        if (isMall) {
            nameTv.setText("需要积分：");
        }
        if (data != null) {
            obtainData(data.getId());
        } else {
            ToastUtils.show(this, "传入参数有误！");
        }
        // Strike-through is a paint flag on the view, so every market price the fetch later sets
        // is drawn crossed out.
        priceMarketTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
    }


    /**
     * Sends good_id as the only request parameter. A loading dialog stays up until the callback
     * closes it, and the success path hands off to showDetail, which opens its own dialog for the
     * image download.
     */
    private void obtainData(int goodsId) {
        XLoadingDialog.with(this).show();
        Map<String, Object> params = new HashMap<>();
        params.put("good_id", goodsId);

        XHttp.obtain()
                .get("https://shop.example/applets/product_detail", params, new HttpCallBack<GoodBean>() {
                    @Override
                    public void onSuccess(GoodBean result) {
                        Log.e("BleDevicesActivity", "onSuccess=" + result);
                        XLoadingDialog.with(DevicesDetailsActivity.this).dismiss();
                        if (result != null) {
                            mBleDeviceData = result.getData();
                            // Prices come from the last entry of goods_attribute; with three
                            // attributes, for example, index 2 is used.
                            GoodAttribute bean = result.getData().getGoods_attribute().get(result.getData().getGoods_attribute().size() - 1);
                            priceTv.setText(isMall ? bean.getIntegral() : "¥" + bean.getShop_price());
                            priceMarketTv.setText("¥" + bean.getMarket_price());
                            // Only the first goods_content entry is shown, treated as the URL of
                            // the detail image.
                            showDetail(result.getData().getGoods_content().get(0));
                        } else {
                            ToastUtils.show(DevicesDetailsActivity.this, "没有数据");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        Log.e("BleDevicesActivity", "onFailed=" + msg);
                        // On failure the views keep their layout text and mBleDeviceData stays
                        // null, so a later buy tap only shows the order-info tip.
                        XLoadingDialog.with(DevicesDetailsActivity.this).dismiss();
                    }
                });
    }


    /**
     * The buy flow runs in a fixed order: login check, then user info, then order submission.
     */
    @OnClick({R.id.btn_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                // Without a token the user is sent to WeChat login and this tap ends there.
                if (BaseApplication.TOKEN == null) {
                    gotoActivity(WechatLoginActivity.class);
                    showTips("请先登录。");
                    return;
                }
                // User info is cached application-wide; on the first purchase obtainUserInfo
                // fetches it and then calls sumbitOrder itself.
                if (BaseApplication.mPersonalData == null) {
                    obtainUserInfo();
                } else {
                    sumbitOrder();
                }

                break;
        }
    }

    private void sumbitOrder() {
        if (mBleDeviceData == null) {
            showTips("订单信息有误");
            return;
        }
        // The whole fetched product travels as the "params" extra, the same key this screen reads
        // its own input from.
        Intent intent = new Intent(this, SumbitOrderActivity.class);
        intent.putExtra("params", mBleDeviceData);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    /**
     * 获取用户信息
     */
    private void obtainUserInfo() {
        if (BaseApplication.TOKEN == null) {
            showTips("token为空");
            return;
        }
        // The token goes to the request with no parameters. On success the result's data becomes
        // BaseApplication.mPersonalData and the order flow resumes; on failure only a toast with
        // the message appears.
        XHttp.obtain()
                .get("https://shop.example/applets/user_info", BaseApplication.TOKEN, null, new HttpCallBack<PersonalUserBean>() {
                    @Override
                    public void onSuccess(PersonalUserBean result) {
                        Log.i(TAG, "获取用户信息成功result=" + new Gson().toJson(result));
                        BaseApplication.mPersonalData = result.getData();
                        sumbitOrder();
                    }

                    @Override
                    public void onFailed(String msg) {
                        Log.i(TAG, "result error=" + msg);
                        ToastUtils.show(DevicesDetailsActivity.this, "" + msg);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
