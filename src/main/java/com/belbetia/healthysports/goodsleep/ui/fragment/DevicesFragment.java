/*
 * Shows Bluetooth LE devices and a grid of purchasable products on one screen. Device rows come
 * from three places: pairings stored with LitePal (loaded by refresh), wristband scan results
 * passed through DeviceHandler, and devices returned by the bind dialog. initData sets up both
 * lists, registers one WristbandManager callback and then requests the product list over HTTP.
 * Tapping a device row either offers to disconnect it or starts a connection, and the registered
 * callback then updates that row and stores the device after its first successful connection.
 * currentBleDevice links the tapped row to the callback.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.BleDevice;
import cn.com.heaton.blelibrary.ble.BleManager;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BleData;
import com.belbetia.healthysports.goodsleep.bean.BleDeviceRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.BaseActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.DevicesDetailsActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.BleDevicesAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.PayDeviceAdapter;
import com.belbetia.healthysports.goodsleep.ui.view.XBleDeviceDialog;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.WristbandManagerCallback;
import com.wosmart.ukprotocollibary.WristbandScanCallback;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.permission.XPermission;
import com.youth.xframe.widget.XLoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class DevicesFragment extends BaseFragment {
    private static final String TAG = "DevicesFragment";
    @BindView(R.id.rlv_devices)
    RecyclerView devicesRlv;
    @BindView(R.id.rlv_pay_device)
    RecyclerView payDevicesRlv;

    private BleDevicesAdapter bleDevicesApapter;
    private PayDeviceAdapter payDeviceAdapter;

    /**
     * Set once the first scan has been started from onHiddenChanged and never reset here, so later
     * showings of the fragment do not start another scan.
     */
    private boolean isScaned = false;

    /**
     * List handed to the device adapter; refresh appends stored devices to it and deviceBack
     * appends devices returned by the bind dialog.
     */
    private List<BleDevice> bleDevices = new ArrayList<>();

    /**
     * Rows of the stored BleData table, reloaded after each save so that the duplicate check in
     * the connection callback sees the new entry.
     */
    private List<BleData> mBleDatas;

    /**
     * Position of the last tapped row; the disconnect confirmation reads it again later.
     */
    private int currentPos = 0;

    /**
     * Row that connection events are applied to; it stays null until a row is tapped, which is why
     * both callback methods return early on null.
     */
    private BleDevice currentBleDevice;

    /**
     * Kept so that exactly this instance can be unregistered when initData runs again and in
     * onDestroy.
     */
    private WristbandManagerCallback wristbandCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_devices;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params keep their previous values.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @OnClick({R.id.fl_bind})
    public void onClick(View view) {
        if (view.getId() == R.id.fl_bind) {
            // Without LE support the method returns here, so neither the permission request nor
            // the dialog happens.
            if (!BleManager.getInstance(getActivity()).isSupportBle()) {
                ToastUtils.show(getActivity(), "该设备不支持低功耗蓝牙");
                return;
            }

            // Turning Bluetooth on is only requested and not awaited; the permission request
            // follows at once.
            if (!BleManager.getInstance(getActivity()).isBleEnable()) {
                BleManager.getInstance(getActivity()).turnOnBlueTooth(getActivity());
            }
            XPermission.requestPermissions(getActivity(), 100, new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new XPermission.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {

                    XBleDeviceDialog.with(getActivity()).show();

                    XBleDeviceDialog.with(getActivity()).connectState(new XBleDeviceDialog.IBleConnectState() {
                        @Override
                        public void deviceBack(BleDevice device) {
                            // Matches the returned device to existing rows by address. Matching
                            // rows are marked 2505 in place; otherwise the device is appended
                            // already marked 2505, so a stored device with the same address is not
                            // listed twice.
                            boolean isHave = false;
                            for (int i = 0; i < bleDevices.size(); i++) {
                                if (bleDevices.get(i).getBleAddress().equals(device.getBleAddress())) {
                                    (bleDevicesApapter.getItem(i)).setConnectionState(2505);
                                    bleDevicesApapter.notifyDataSetChanged();
                                    isHave = true;
                                }
                            }
                            if (!isHave) {
                                device.setConnectionState(2505);
                                bleDevices.add(device);

                                bleDevicesApapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void blecallback(boolean isConnect) {

                        }

                    });

                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.show(getActivity(), "请同意权限");

                }
            });
        }

    }

    @Override
    public void initData() {

        devicesRlv.setLayoutManager(new LinearLayoutManager(getContext()));

        // Products are laid out in two columns.
        payDevicesRlv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Runs before the adapter check, so stored devices are already in bleDevices whether the
        // adapter is created here or refilled.
        refresh();

        // The adapter outlives a rebuilt view. The first time, it is built over bleDevices and
        // permissions are requested; later its contents are replaced from bleDevices.
        if (bleDevicesApapter == null) {
            bleDevicesApapter = new BleDevicesAdapter(getActivity(), devicesRlv, bleDevices);
            devicesRlv.setAdapter(bleDevicesApapter);
            XPermission.requestPermissions(getActivity(), 100, new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new XPermission.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {


                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.show(getActivity(), "请同意权限");

                }
            });

        } else {
            // Copied before removeAll so the entries are kept even if the adapter clears the list
            // it was constructed with.
            List<BleDevice> devices = new ArrayList<>(bleDevices);
            bleDevicesApapter.removeAll();
            bleDevicesApapter.addAll(devices);
        }

        // Set on every init because the adapter may have just been created.
        bleDevicesApapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startConnectBle(position);
            }
        });

        // The previous callback is unregistered before a new one is registered.
        if (wristbandCallback != null) {
            WristbandManager.getInstance(getActivity()).unRegisterCallback(wristbandCallback);
        }
        // Connection results for the row chosen in startConnectBle come back here: success marks
        // it connected and stores it once, and disconnect or error marks it 2503.
        wristbandCallback = new WristbandManagerCallback() {

            @Override
            public void onConnectionStateChange(boolean connect) {
                super.onConnectionStateChange(connect);
                // Events that arrive before any row has been tapped have no row to update.
                if (currentBleDevice == null) return;
                if (connect) {
                    ToastUtils.show(getActivity(), "连接成功！");

                    currentBleDevice.setConnectionState(2505);
                    bleDevicesApapter.notifyDataSetChanged();

                    // Remember the device locally unless it is already stored
                    if (mBleDatas != null) {
                        boolean isHas = false;
                        for (BleData bleData : mBleDatas) {
                            if (bleData.getAddress().equals(currentBleDevice.getBleAddress())) {
                                isHas = true;
                                break;
                            }
                        }

                        if (!isHas) {
                            saveBleLocal(currentBleDevice);
                        }

                    } else {
                        saveBleLocal(currentBleDevice);
                    }

                } else {
                    ToastUtils.show(getActivity(), "连接断开！");

                    // The stored record is kept; only the row's state changes.
                    currentBleDevice.setConnectionState(2503);
                    bleDevicesApapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onError(int code) {
                super.onError(code);
                ToastUtils.show(getActivity(), "连接错误");
                // As in onConnectionStateChange, an error before any tap here (one of the bind
                // dialog's connections) has no device of this list to update.
                if (currentBleDevice == null) return;
                currentBleDevice.setConnectionState(2503);
                bleDevicesApapter.notifyDataSetChanged();
            }
        };
        WristbandManager.getInstance(getActivity()).registerCallback(wristbandCallback);

        obtainData();

    }

    /**
     * Builds one row per stored BleData with address, name, icon and a source label. It appends
     * without clearing, and it sets no connection state on these rows.
     */
    private void refresh() {

        mBleDatas = DataSupport.findAll(BleData.class);
        if (mBleDatas != null) {
            for (BleData ble : mBleDatas) {
                BleDevice device = new BleDevice();
                device.setBleAddress(ble.getAddress());
                device.setBleName(ble.getName());
                device.setmBleIcon(ble.getIcon());
                device.setSourse("(曾经配对过的设备)");
                bleDevices.add(device);
                Log.i(TAG, "ble.getAddress()=" + ble.getAddress());
            }
        }
    }

    /**
     * Applies scan results on the handler's thread: what 100 carries a found BluetoothDevice to
     * turn into a row, and what 101 starts a scan.
     */
    class DeviceHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    BluetoothDevice device = (BluetoothDevice) msg.obj;

                    BleDevice ble = new BleDevice();
                    ble.setBleAddress(device.getAddress());
                    String name = device.getName();
                    ble.setBleName(name);
                    // An icon is set only for the two exact model names; a null, empty or
                    // different name leaves the icon unset.
                    if (!TextUtils.isEmpty(name)) {
                        if (name.equals("V100S")) {
                            ble.setmBleIcon(R.mipmap.icon_smart_wristband);
                        } else if (name.equals("GT1")) {
                            ble.setmBleIcon(R.mipmap.icon_smart_watch);
                        }
                    }

                    bleDevicesApapter.addDevice(ble);
                    bleDevicesApapter.notifyDataSetChanged();
                    break;
                case 101:
                    startScan();
                    break;
            }

        }

    }

    /**
     * Created as a field, so it uses the looper of the thread that constructs the fragment; the
     * scan callback posts here instead of touching the adapter directly.
     */
    DeviceHandler deviceHandler = new DeviceHandler();

    private void obtainData() {

        // Dismissed in both onSuccess and onFailed, so the loading dialog closes whatever the
        // result.
        XLoadingDialog.with(getActivity()).show();

        // Asks for the first page of up to 30 products with is_redeem set to 0.
        Map<String, Object> map = new HashMap<>();
        map.put("is_redeem", 0);
        map.put("page", 1);
        map.put("pageSize", 30);
        XHttp.obtain().get("https://backend.example/applets/product_list", map, new HttpCallBack<BleDeviceRoot>() {

            @Override
            public void onSuccess(BleDeviceRoot bleDeviceRoot) {

                Log.e("BleDevicesActivity", "onSuccess=" + bleDeviceRoot);
                XLoadingDialog.with(getActivity()).dismiss();
                if (bleDeviceRoot != null) {
                    showDevice(bleDeviceRoot);
                } else {
                    ToastUtils.show(getActivity(), "没有数据");
                }

            }

            @Override
            public void onFailed(String error) {
                Log.e("BleDevicesActivity", "onFailed=" + error);
                XLoadingDialog.with(getActivity()).dismiss();
            }
        });
    }

    /**
     * Three checks (no data object, no list, empty list) each show their own toast and return.
     * Only a non-empty list creates an adapter, and every successful call replaces the previous
     * one.
     */
    private void showDevice(BleDeviceRoot bleDeviceRoot) {


        if (bleDeviceRoot.getData() == null) {
            ToastUtils.show(getActivity(), "没有数据1");
            return;
        }

        if (bleDeviceRoot.getData().getData() == null) {
            ToastUtils.show(getActivity(), "没有数据2");
            return;
        }

        if (bleDeviceRoot.getData().getData().size() == 0) {
            ToastUtils.show(getActivity(), "没有数据3");

            return;
        }
        payDeviceAdapter = new PayDeviceAdapter(getActivity(), payDevicesRlv, bleDeviceRoot.getData().getData());
        payDevicesRlv.setAdapter(payDeviceAdapter);

        payDeviceAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), DevicesDetailsActivity.class);
                // The item is passed as a Serializable extra; the cast throws ClassCastException
                // if the item's type does not implement Serializable.
                intent.putExtra("params", (Serializable) payDeviceAdapter.getItem(position));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);

            }
        });


    }

    /**
     * Stores address, name and icon, then reloads the whole table into mBleDatas. For example,
     * after a first connection mBleDatas goes from empty to one row, so reconnecting to that
     * address is not saved again.
     */
    private void saveBleLocal(BleDevice device) {
        BleData bleData = new BleData();
        bleData.setAddress(device.getBleAddress());
        bleData.setName(device.getmBleName());
        bleData.setIcon(device.getmBleIcon());
        bleData.save();
        mBleDatas = DataSupport.findAll(BleData.class);
    }

    /**
     * A row in state 2505 offers to disconnect; any other state starts a connection unless the
     * manager already holds one. The result arrives through wristbandCallback.
     */
    private void startConnectBle(int position) {
        currentPos = position;

        // Connection states: 2505 connected, 2504 connecting, 2503 disconnected
        if ((bleDevicesApapter.getItem(currentPos)).getConnectionState() == 2505) {
            currentBleDevice = bleDevicesApapter.getItem(position);
            ToastUtils.show(getActivity(), "已连接");


            // On confirm the row is marked 2503 straight away and the manager's connection is
            // closed; cancel changes nothing.
            showTipDialog(getActivity(), "提示", "确定断开吗", new BaseActivity.TipCallBack() {
                @Override
                public void confirm() {
                    (bleDevicesApapter.getItem(currentPos)).setConnectionState(2503);
                    bleDevicesApapter.notifyDataSetChanged();
                    WristbandManager.getInstance(getActivity()).close();
                }

                @Override
                public void cancle() {

                }
            });

        } else {

            // Only one wristband connection is allowed at a time, so a tap on another row is
            // refused while one is open.
            if (WristbandManager.getInstance(getActivity()).isConnect()) {
                ToastUtils.show(getActivity(), "当前已有设备连接，请先断开！");
                return;
            }
            currentBleDevice = bleDevicesApapter.getItem(position);
            // The scan is stopped and the load-more indicator hidden before connecting; the row
            // then shows 2504 until the callback reports back.
            stopScan();
            bleDevicesApapter.isLoadMore(false);
            currentBleDevice.setConnectionState(2504);
            bleDevicesApapter.notifyDataSetChanged();

            WristbandManager.getInstance(getActivity()).connect(currentBleDevice.getBleAddress());

        }

    }

    /**
     * On the first reveal after permissions are granted, a scan is started; hiding the fragment
     * does not stop it. Without LE support, every change shows a toast and returns.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged=" + hidden);

        if (!BleManager.getInstance(getContext()).isSupportBle()) {
            ToastUtils.show(getActivity(), "该设备不支持低功耗蓝牙！");
            return;
        }

        if (!hidden) {
            XPermission.requestPermissions(getActivity(), 100, new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new XPermission.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {

                    // hidden is the captured parameter, which is already false at this point.
                    if (!hidden) {
                        if (!isScaned) {
                            startScan();
                        }
                        isScaned = true;
                    }

                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.show(getActivity(), "请同意权限");

                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint=" + isVisibleToUser);
    }

    private void stopScan() {
        WristbandManager.getInstance(getActivity()).stopScan();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");

    }

    /**
     * Requests Bluetooth on every time and then scans. Devices reported with a ScanRecord are
     * posted to deviceHandler as what 100, while the byte-array variant only calls super. Scan
     * start and stop toggle the adapter's load-more indicator.
     */
    private void startScan() {

        if (!BleManager.getInstance(getContext()).isSupportBle()) {
            ToastUtils.show(getActivity(), "该设备不支持低功耗蓝牙！");
            return;
        }

        BleManager.getInstance(getActivity()).turnOnBlueTooth(getActivity());

        WristbandManager.getInstance(getActivity()).startScan(true, new WristbandScanCallback() {

            @Override
            public void onWristbandDeviceFind(BluetoothDevice device, int rssi, byte[] scanRecord) {
                super.onWristbandDeviceFind(device, rssi, scanRecord);

            }

            @Override
            public void onWristbandDeviceFind(BluetoothDevice device, int rssi, ScanRecord scanRecord) {
                super.onWristbandDeviceFind(device, rssi, scanRecord);
                Log.i("SCAN1", "2>>" + device.getAddress());
                // Message.obtain takes a message from the shared pool instead of allocating one.
                Message msg = Message.obtain();
                msg.what = 100;
                msg.obj = device;
                deviceHandler.sendMessage(msg);
            }

            @Override
            public void onLeScanEnable(boolean enable) {
                super.onLeScanEnable(enable);

            }

            @Override
            public void onWristbandLoginStateChange(boolean isSuccess) {
                super.onWristbandLoginStateChange(isSuccess);

            }

            @Override
            public void onStartLeScan() {
                super.onStartLeScan();
                bleDevicesApapter.isLoadMore(true);

            }

            @Override
            public void onStopLeScan() {
                super.onStopLeScan();
                bleDevicesApapter.notifyDataSetChanged();
                bleDevicesApapter.isLoadMore(false);
                bleDevicesApapter.getItemCount();
            }

            @Override
            public void onCancelLeScan() {
                super.onCancelLeScan();
                XLoadingDialog.with(getActivity()).dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters the callback so WristbandManager stops calling into a destroyed fragment.
        if (wristbandCallback != null) {
            WristbandManager.getInstance(getActivity()).unRegisterCallback(wristbandCallback);
            wristbandCallback = null;
        }
        super.onDestroy();
    }

}
