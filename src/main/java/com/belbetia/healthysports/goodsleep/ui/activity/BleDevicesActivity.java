/*
 * Lists devices fetched from the goods_list endpoint and lets the user connect to one or open its
 * details. initData sets up the list and title, then requests the first page of up to 30 items. A
 * non-null reply goes to showDevice, which stops with a toast at the first empty level of the
 * reply. Otherwise it builds a BuyDeviceAdapter and sets its listener. From that listener, bind
 * opens XBleDeviceDialog and writes the returned connection state into the item's match flag.
 * Detail opens DevicesDetailsActivity with the item as the "params" extra.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.heaton.blelibrary.ble.BleDevice;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BleDeviceRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.BuyDeviceAdapter;
import com.belbetia.healthysports.goodsleep.ui.view.XBleDeviceDialog;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class BleDevicesActivity extends BaseTitleActivity {
    @BindView(R.id.rlv_ble_devices)
    RecyclerView bleDeviceRlv;
    BuyDeviceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private void obtainData(){
        XLoadingDialog.with(this).show();
        Map<String, Object> args=new HashMap<>();
        // Only page 1 is requested and no later pages are fetched, so at most 30 devices appear.
        args.put("page",1);
        args.put("pageSize",30);
        XHttp.obtain().get("https://api.service.example/sso/goods_list", args, new HttpCallBack<BleDeviceRoot>() {

            @Override
            public void onSuccess(BleDeviceRoot result) {
                Log.e("BleDevicesActivity", "onSuccess="+result );
                XLoadingDialog.with(BleDevicesActivity.this).dismiss();
                // A null reply gets a toast. A failed request only logs and dismisses the dialog,
                // and the user sees no message.
                if(result!=null){
                    showDevice(result);
                }else {
                    ToastUtils.show(BleDevicesActivity.this,"没有数据");
                }
            }

            @Override
            public void onFailed(String result) {
                Log.e("BleDevicesActivity", "onFailed="+result );
                XLoadingDialog.with(BleDevicesActivity.this).dismiss();
            }
        });
    }
    /**
     * The toasts end in 1, 2 or 3 to tell apart a missing outer data object, a missing inner list
     * and an empty list.
     */
    private void showDevice(BleDeviceRoot device) {
        if(device.getData()==null){
            ToastUtils.show(BleDevicesActivity.this,"没有数据1");
            return;
        }

        if(device.getData().getData()==null){
            ToastUtils.show(BleDevicesActivity.this,"没有数据2");
            return;
        }

        if(device.getData().getData().size()==0){
            ToastUtils.show(BleDevicesActivity.this,"没有数据3");
            return;
        }
        // A new adapter is built for each reply, replacing any earlier one.
        adapter=new BuyDeviceAdapter(this,bleDeviceRlv,device.getData().getData());
        bleDeviceRlv.setAdapter(adapter);
        adapter.setBindDevice(new BuyDeviceAdapter.IDeviceListener() {
            @Override
            public void bindDevice(int position) {
                XBleDeviceDialog.with(BleDevicesActivity.this).show();
                XBleDeviceDialog.with(BleDevicesActivity.this).connectState(new XBleDeviceDialog.IBleConnectState() {
                                                                                @Override
                                                                                public void deviceBack(BleDevice device) {

                                                                                }

                                                                                @Override
                                                                                public void blecallback(boolean connectState) {
                                                                                    // The position captured when the button was tapped
                                                                                    // picks which item's match flag is set.
                                                                                    // notifyDataSetChanged then redraws the whole list.
                                                                                    adapter.getItem(position).setMatch(connectState);
                                                                                    adapter.notifyDataSetChanged();
                                                                                }
                                                                            });
            }

            @Override
            public void deviceDetail(int position) {
                Intent intent = new Intent(BleDevicesActivity.this, DevicesDetailsActivity.class);
                // The item travels inside the Intent, so its type has to fit one of putExtra's
                // Parcelable or Serializable overloads.
                intent.putExtra("params",adapter.getItem(position));
                startActivity(intent);
                BleDevicesActivity.this.overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
            }
        });
    }
    @Override
    public void initData() {
        // The layout manager is set before obtainData, so the list already has one when the
        // adapter is attached.
        bleDeviceRlv.setLayoutManager(new LinearLayoutManager(this));
        titleTv.setText("我的设备");

        obtainData();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_devices;
    }

    @Override
    public void initView() {

    }


}
