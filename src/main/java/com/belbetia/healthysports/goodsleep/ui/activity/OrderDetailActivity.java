/*
 * Collects a consignee's name, phone number, street address and a province, city and district
 * picked in XAddressDialog, and posts them as a new address. onCreate registers the dialog's pick
 * callback, which writes the three region ids into this activity's fields and shows the picked
 * address text. Tapping the area text or the direction icon opens the dialog. The save button runs
 * saveAddress, which checks the inputs in a fixed order, stops at the first failure with a tip,
 * and otherwise sends the form with the session token. On a successful reply the activity closes.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.view.XAddressDialog;
import com.youth.xframe.utils.XRegexUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseTitleActivity {
    private static final String TAG = "OrderDetailActivity";


    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_address)
    EditText addressEt;
    @BindView(R.id.tv_select_area)
    TextView areaTv;
    /**
     * Region ids from the last pick in the dialog; 0 means nothing has been picked yet, and
     * saveAddress rejects that.
     */
    private int privince=0;
    private int mCity=0;
    private int district=0;

    @Override
    public void initView() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the pick callback before any click can open the dialog; each pick overwrites
        // all three ids and the shown area text together.
        XAddressDialog.with(this)
                .setOnSelectCityListener(new XAddressDialog.ICityInterface() {
                    @Override
                    public void cityinfo(int proId, int cityid, int areaId, String address) {
                        privince = proId;
                        mCity = cityid;
                        district = areaId;
                        areaTv.setText(address);

                    }
                });
    }

    @OnClick({R.id.iv_direct, R.id.btn_save_address, R.id.tv_select_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_address:
                saveAddress();
                break;
            // The direction icon and the area text share this branch, so either one opens the
            // region picker.
            case R.id.iv_direct:
            case R.id.tv_select_area:
                XAddressDialog.with(this).show();
                XAddressDialog.with(this).startCity();
                break;
        }
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        // Without a session token the method returns quietly: nothing is sent and no tip is shown.
        if (BaseApplication.TOKEN == null)
            return;
        if (nameEt.getText().toString().isEmpty()) {
            showTips("请输入收货人姓名！");
            return;
        }
        if (phoneEt.getText().toString().isEmpty()) {
            showTips("请输入收货人手机号！");
            return;
        }
        if (addressEt.getText().toString().isEmpty()) {
            showTips("请输入收货人详细地址！");
            return;
        }
        // The format check runs only after the empty check, so an empty phone field gets the
        // "enter phone" tip instead of the format tip.
        if (!XRegexUtils.checkMobile(phoneEt.getText().toString())) {
            showTips("手机号码格式有误！");
            return;
        }
        // If any one id is still 0 the region counts as unpicked; for example, a province of 0
        // fails even when the city and district are set.
        if (privince==0||mCity==0||district==0){
            showTips("请选择城市！");
            return;
        }
        // Both callbacks below dismiss this loading dialog.
        XLoadingDialog.with(this).setMessage("新增中...").show();
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        map.put("consignee", nameEt.getText().toString());//收货人
        map.put("phone", phoneEt.getText().toString());//电话
        map.put("province",privince );//省级
        map.put("city", mCity);//城市
        map.put("district",district);//区
        map.put("address", addressEt.getText().toString());//地址
        // is_default is always sent as 1 and type always as 0.
        map.put("is_default", 1);//是否默认地址
        XHttp.obtain().post("https://shop.backend.example/sso/address_update", BaseApplication.TOKEN, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "result =" + result);
                XLoadingDialog.with(OrderDetailActivity.this).dismiss();
                showTips("新增成功");
                finish();
            }

            // On failure the error is only logged and the dialog is dismissed; the form stays open
            // with its input, so the user can press save again.
            @Override
            public void onFailed(String error) {
                Log.i(TAG, "result error=" + error);
                XLoadingDialog.with(OrderDetailActivity.this).dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initData() {
        titleTv.setText("新增地址");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
