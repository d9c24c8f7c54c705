/*
 * Lets the user enter a new delivery address or edit an existing one and send it to the server.
 * initData picks the mode: an AddressListData extra under "params" fills the form and the area
 * ids, otherwise the form starts empty. Area selection comes from XAddressDialog, whose callback
 * stores the province, city and district ids. saveAddress checks the inputs and those ids, then
 * calls updateAddress or addNewAddress, which post to the same endpoint with type 1 or 0 and close
 * the screen only on success.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.AddressListData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.view.XAddressDialog;
import com.youth.xframe.utils.XRegexUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class AddAddressActivity extends BaseTitleActivity {
    private static final String TAG = "AddAddressActivity";
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_address)
    EditText addressEt;
    @BindView(R.id.tv_select_area)
    TextView areaTv;
    /**
     * The three ids use -1 to mean nothing chosen yet, and saveAddress will not submit while any
     * of them is still -1. They are overwritten by the dialog callback or by an existing address.
     */
    private  int province = -1;
    private  int mCity = -1;
    private  int district = -1;
    private XAddressDialog.ICityInterface cityListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is kept in a field so onClick can pass this same instance to the dialog
        // instead of building a new one.
        XAddressDialog.with(this).setOnSelectCityListener(cityListener = new XAddressDialog.ICityInterface() {
            @Override
            public void cityinfo(int province1, int city, int dirt, String adress) {
                province = province1;
                mCity = city;
                district = dirt;
                areaTv.setText(adress);
            }
        });
    }

    @Override
    public void initView() {

    }
    @OnClick({R.id.btn_save_address,R.id.iv_direct,R.id.tv_select_area})
    public void onClick(View view){
        // One handler serves three bound views, and both the arrow icon and the area text open the
        // city picker.
        int i = view.getId();
        if (i == R.id.btn_save_address){
            saveAddress();
        }else if (i == R.id.iv_direct || i == R.id.tv_select_area){
            // The dialog is shown first and then asked to load its city data. A dialog closed
            // earlier was dropped, so the one shown now gets the listener again.
            XAddressDialog.with(this).setOnSelectCityListener(cityListener);
            XAddressDialog.with(this).show();
            XAddressDialog.with(this).startCity();
        }
    }

    private void saveAddress() {
        // Without a login token the save is dropped silently, with no tip shown.
        if (BaseApplication.TOKEN == null){
         return;
        }
        if (TextUtils.isEmpty(nameEt.getText().toString())){
            showTips("请输入收货人姓名！");
            return;
        }
        if (TextUtils.isEmpty(phoneEt.getText().toString())){
            showTips("请输入收货人手机号！");
            return;
        }
        if (TextUtils.isEmpty(addressEt.getText().toString())){
            showTips("请输入收货人详细地址！");
            return;
        }
        // The format check runs only after the empty checks, so an empty number gets the
        // missing-number tip, not the format tip.
        if (!XRegexUtils.checkMobile(phoneEt.getText().toString())){
            showTips("手机号码格式有误！");
            return;
        }
        if (province == -1 || mCity == -1 || district == -1){
            showTips("请选择城市！");
            return;
        }
        // A null addressListData means initData found no "params" extra, so a new address is
        // created. Otherwise the existing one is updated.
        if (addressListData == null){
            addNewAddress();
        }else {
            updateAddress();
        }

    }

    private void updateAddress() {
        XLoadingDialog.with(this).setMessage("更新中...").show();
        Map<String,Object> map = new HashMap<>();
        // Type 1 marks an update. The request also carries the stored address_id and keeps the
        // address's current is_default value.
        map.put("type",1);
        map.put("consignee",nameEt.getText().toString());
        map.put("phone",phoneEt.getText().toString());
        map.put("province",province);
        map.put("city",mCity);
        map.put("district",district);
        map.put("address",addressEt.getText().toString());
        map.put("is_default",addressListData.getIsDefault());
        map.put("address_id",addressListData.getId());
        XHttp.obtain().post("https://service.example/sso/address_update",BaseApplication.TOKEN, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "result =" + result);
                // On success the screen closes. On failure it stays open with the entered values,
                // so the user can try again.
                XLoadingDialog.with(AddAddressActivity.this).dismiss();
                showTips("更新成功");
                finish();
            }

            @Override
            public void onFailed(String error) {
                Log.i(TAG, "result error=" + error);
                showTips("更新失败"+error);
                XLoadingDialog.with(AddAddressActivity.this).dismiss();
            }
        });
    }

    private void addNewAddress() {
        XLoadingDialog.with(this).setMessage("新增中...").show();
        Map<String,Object> map = new HashMap<>();
        // Type 0 marks a new address. It is sent without an address_id and is always marked as the
        // default with is_default 1.
        map.put("type",0);
        map.put("consignee",nameEt.getText().toString());
        map.put("phone",phoneEt.getText().toString());
        map.put("province",province);
        map.put("city",mCity);
        map.put("district",district);
        map.put("address",addressEt.getText().toString());
        map.put("is_default",1);
        XHttp.obtain().post("https://service.example/sso/address_update", BaseApplication.TOKEN,map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "result =" + result);
                XLoadingDialog.with(AddAddressActivity.this).dismiss();
                showTips("新增成功");
                finish();
            }

            @Override
            public void onFailed(String error) {
                Log.i(TAG, "result error=" + error);
                showTips("新增失败"+error);
                XLoadingDialog.with(AddAddressActivity.this).dismiss();
            }
        });
    }

    @Override
    public void initData() {
        titleTv.setText("新增地址");
         // The extra is read with getSerializableExtra, so for edit mode the caller must put an
         // AddressListData object under "params".
         addressListData = (AddressListData) getIntent().getSerializableExtra("params");
         if (addressListData != null){
             nameEt.setText(addressListData.getConsignee());
             phoneEt.setText(addressListData.getPhone());
             addressEt.setText(addressListData.getAddress());
             // The area label joins the province, city and district values with no separator,
             // while the numeric ids are kept apart for the request.
             areaTv.setText(addressListData.getProvince() + addressListData.getCity() + addressListData.getDistrict());
             province = addressListData.getProvince_id();
             mCity = addressListData.getCity_id();
             district = addressListData.getDistrict_id();
         }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    /**
     * This field is package-private and set only in initData, and it stays null when a new address
     * is being added.
     */
    AddressListData addressListData ;
}
