/*
 * Fetches one page of up to 30 goods from the goods_list endpoint and lists them. initData sets
 * the layout manager and calls obtainData. On success, showDevice checks each level of the nested
 * response and builds a BuyDeviceAdapter. The adapter's two callbacks either open a Bluetooth
 * connect dialog and mark the row with the result, or open DevicesDetailsActivity for the chosen
 * item. The adapter field is shared between showDevice and those callbacks.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.heaton.blelibrary.ble.BleDevice;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BleDeviceRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.DevicesDetailsActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.BuyDeviceAdapter;
import com.belbetia.healthysports.goodsleep.ui.view.XBleDeviceDialog;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class BleDevicesFragment extends BaseFragment {
    @BindView(R.id.rlv_ble_devices)
    RecyclerView bleDeviceRlv;
    BuyDeviceAdapter adapter;

    @Override
    public void initView() {

    }

    /**
     * Shows the loading dialog, then requests page 1 with pageSize 30. Both the success and the
     * failure path dismiss the dialog. No later page is ever requested.
     */
    private void obtainData(){
        XLoadingDialog.with(getActivity())
                .show();
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 30);
        XHttp.obtain().get("https://sleepapi.example/sso/goods_list", map, new HttpCallBack<BleDeviceRoot>() {
            @Override
            public void onSuccess(BleDeviceRoot bleDeviceRoot) {
                Log.e("BleDevicesActivity","onSuccess="+bleDeviceRoot);
                XLoadingDialog.with(BleDevicesFragment.this.getActivity())
                        .dismiss();
                // A null root only toasts. A non-null root goes to showDevice, which checks the
                // inner levels.
                if (bleDeviceRoot!=null){
                    showDevice(bleDeviceRoot);
                }else {
                    ToastUtils.show(BleDevicesFragment.this.getActivity(),"没有数据");
                }

            }

            @Override
            public void onFailed(String s) {
                Log.e("BleDevicesActivity","onFailed="+s);
                XLoadingDialog.with(BleDevicesFragment.this.getActivity())
                        .dismiss();
            }
        });
    }

    /**
     * Three guards toast a distinct message for a null outer data, a null inner list, and an empty
     * list, so the adapter is only built for a non-empty list. Each successful call creates a new
     * adapter that replaces any earlier one.
     */
    private void showDevice(BleDeviceRoot bleDeviceRoot) {
        if (bleDeviceRoot.getData()==null){
            ToastUtils.show(BleDevicesFragment.this.getActivity(),"没有数据1");
            return;
        }else if (bleDeviceRoot.getData().getData()==null){
            ToastUtils.show(BleDevicesFragment.this.getActivity(),"没有数据2");
            return;
        }else if (bleDeviceRoot.getData().getData().size()==0){
            ToastUtils.show(BleDevicesFragment.this.getActivity(),"没有数据3");
            return;
        }
        adapter = new BuyDeviceAdapter(getActivity(),bleDeviceRlv, bleDeviceRoot.getData().getData());
        bleDeviceRlv.setAdapter(adapter);
        adapter.setBindDevice(new BuyDeviceAdapter.IDeviceListener() {
            @Override
            public void bindDevice(int position) {
                XBleDeviceDialog.with(BleDevicesFragment.this.getActivity()).show();
                // The connect-state listener is attached after show(), through a second with()
                // call on the same activity.
                XBleDeviceDialog.with(BleDevicesFragment.this.getActivity()).connectState(new XBleDeviceDialog.IBleConnectState() {
                    @Override
                    public void deviceBack(BleDevice bleDevice) {

                    }

                    @Override
                    public void blecallback(boolean isConnect) {
                        // The result is written to the row captured as position when the dialog
                        // opened, and the whole list is redrawn.
                        adapter.getItem(position).setMatch(isConnect);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void deviceDetail(int position) {
                Intent intent = new Intent(BleDevicesFragment.this.getActivity(), DevicesDetailsActivity.class);
                // The item itself is passed as the extra, so its type must be one that putExtra
                // accepts, such as Serializable or Parcelable.
                intent.putExtra("params",adapter.getItem(position));
                startActivity(intent);
                BleDevicesFragment.this.getActivity().overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
            }
        });
    }

    @Override
    public void initData() {
        // The layout manager is set before the request, so the adapter attached later in
        // showDevice can lay out its rows.
        bleDeviceRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        obtainData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_devices;
    }
}
