/*
 * Shows a Bluetooth device connection dialog, held as one static instance handed out by with(). It
 * lists devices saved earlier with LitePal and then adds wristbands found by a WristbandManager
 * scan. Tapping a free row stores its index in currentPos and connects to its address. A callback
 * registered between onStart and onStop updates that row. On success it saves the device if it is
 * new and asks the HealthBleActivity host to refresh its device info. Dismissing the dialog clears
 * the static instance so the next with() builds a new one.
 */
package com.belbetia.healthysports.goodsleep.ui.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.heaton.blelibrary.ble.BleDevice;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BleData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthBleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.BleDevicesAdapter;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.WristbandManagerCallback;
import com.wosmart.ukprotocollibary.WristbandScanCallback;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.permission.XPermission;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * @ description 设备连接dialog
 */
public class XBleDialog extends Dialog implements View.OnClickListener {

    /**
     * The host activity; it is cast to HealthBleActivity after a successful connection.
     */
    private Activity mContext;
    private ImageView closeIv;
    private RecyclerView devicesRlv;
    //单例
    private static XBleDialog dialog;

    private BleDevicesAdapter bleDevicesApapter;
    /**
     * Rows given to the adapter when it is built, with saved devices placed first.
     */
    private List<BleDevice> bleDevices = new ArrayList<>();
    /**
     * Stored records, used to avoid saving an address twice; saveBleLocal creates the list if
     * findAll gave null.
     */
    private List<BleData> mBleDatas;

    /**
     * Row index that the connection callbacks update; it is changed only when a connection
     * actually starts.
     */
    private int currentPos = 0;

    /**
     * The same object is registered in onStart and unregistered in onStop.
     */
    private WristbandManagerCallback mWristbandCallback;


    /**
     * The context must be a HealthBleActivity, because a successful connection casts it. The
     * WristbandManager callback is registered while the dialog is shown and removed when it stops.
     */
    public XBleDialog(Activity context) {
        super(context, R.style.user_dialog);
        mContext = context;
        setContentView(R.layout.x_user_dialog);
        devicesRlv = findViewById(R.id.rlv_devices);
        closeIv = findViewById(R.id.iv_close);
        closeIv.setOnClickListener(this);
        devicesRlv.setLayoutManager(new LinearLayoutManager(context));
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // Integer arithmetic: a 720-pixel-wide display gives 720 * 4 / 5 = 576 pixels.
        p.width = d.getWidth() * 4 / 5; //宽度设置为屏幕的0.8
        getWindow().setAttributes(p); //设置生效


        //把配置过的设备放到第一条，其余的设备扫描过程中添加
        mBleDatas = DataSupport.findAll(BleData.class);
        if (null != mBleDatas) {
            for (BleData data : mBleDatas) {
                BleDevice bleDevice = new BleDevice();
                bleDevice.setBleAddress(data.getAddress());
                bleDevice.setBleName(data.getName());
                bleDevice.setmBleIcon(data.getIcon());
                // Only rows built from saved records carry this source label.
                bleDevice.setSourse("(曾经配对过的设备)");
                bleDevices.add(bleDevice);
            }
        }
        if (bleDevicesApapter == null) {
            bleDevicesApapter = new BleDevicesAdapter(context, devicesRlv, bleDevices);
            devicesRlv.setAdapter(bleDevicesApapter);
            // A scan starts only when all four permissions are granted; on denial a toast is shown
            // and only the saved rows stay.
            XPermission.requestPermissions(context, 100, new String[]{
                            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    new XPermission.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            startScan();
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.show(context, "请同意权限");

                        }
                    });
        } else {
            bleDevicesApapter.removeAll();
            bleDevicesApapter.addAll(bleDevices);
        }
        bleDevicesApapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions count saved rows first, then rows found by the scan.
                startConnectBle(position);
            }
        });

        mWristbandCallback = new WristbandManagerCallback() {

            @Override
            public void onConnectionStateChange(boolean connectionSuccess) {
                super.onConnectionStateChange(connectionSuccess);
                // Events received while the dialog is hidden are ignored.
                if (!isShowing()) return;
                // On success the row becomes connected (2505), the device is saved if its address
                // is new, and then the host activity's setDeviceInfo runs.
                if (connectionSuccess) {
                    ToastUtils.show(context, "连接成功！");
                    bleDevicesApapter.getItem(currentPos).setConnectionState(2505); //已连接
                    bleDevicesApapter.notifyDataSetChanged();
                    if (mBleDatas != null) {
                        //对比已经保存的数据如果没有就存到本地
                        boolean isBleLocal = false;
                        // Compares against the list loaded at construction plus the addresses
                        // saved since then by this dialog.
                        for (BleData bleData : mBleDatas) {
                            if (bleData.getAddress().equals(bleDevicesApapter.getItem(currentPos).getBleAddress())) {
                                isBleLocal = true;
                                break;
                            }
                        }
                        if (!isBleLocal) {
                            // The address was not among the stored records, so one record is
                            // written for it.
                            saveBleLocal(bleDevicesApapter.getItem(currentPos));
                        }
                    } else {
                        saveBleLocal(bleDevicesApapter.getItem(currentPos));
                    }
                    ((HealthBleActivity) context).setDeviceInfo();
                } else {
                    ToastUtils.show(mContext, "连接断开！");
                    // A disconnection marks the row at currentPos not connected (2503).
                    bleDevicesApapter.getItem(currentPos).setConnectionState(2503); //未连接
                    bleDevicesApapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                if (!isShowing()) return;
                ToastUtils.show(mContext, "连接错误");
                // An error resets the row the same way a disconnection does.
                bleDevicesApapter.getItem(currentPos).setConnectionState(2503); //未连接
                bleDevicesApapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connection events reach this dialog only while it is started.
        WristbandManager.getInstance(mContext).registerCallback(mWristbandCallback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here keeps a stopped dialog from getting connection events.
        WristbandManager.getInstance(mContext).unRegisterCallback(mWristbandCallback);
    }

    private void saveBleLocal(BleDevice bleDevice) {
        //保存本地
        BleData bleData = new BleData();
        bleData.setAddress(bleDevice.getBleAddress());
        bleData.setName(bleDevice.getmBleName());
        bleData.setIcon(bleDevice.getmBleIcon());
        // The new record is also appended in memory so that later successes in this dialog find
        // it.
        bleData.save();
        if (mBleDatas == null) {
            mBleDatas = new ArrayList<>();
        }
        mBleDatas.add(bleData);
    }

    /**
     * 开始扫描
     */
    private void startScan() {
        // Rows are added only by the ScanRecord overload; the byte[] overload just calls super.
        WristbandManager.getInstance(mContext).startScan(true, new WristbandScanCallback() {
            @Override
            public void onWristbandDeviceFind(BluetoothDevice device, int rssi, byte[] scanRecord) {
                super.onWristbandDeviceFind(device, rssi, scanRecord);
            }

            @Override
            public void onWristbandDeviceFind(BluetoothDevice device, int rssi, ScanRecord scanRecord) {
                super.onWristbandDeviceFind(device, rssi, scanRecord);
                Log.i("SCAN1", "2>>" + device.getAddress());
                BleDevice bleDevice = new BleDevice();
                bleDevice.setBleAddress(device.getAddress());
                String bleName = device.getName();
                bleDevice.setBleName(bleName);
                // Exact name match: V100S gets the wristband icon, GT1 the watch icon, and other
                // or empty names get no icon.
                if (!TextUtils.isEmpty(bleName)) {
                    if (bleName.equals("V100S")) {
                        bleDevice.setmBleIcon(R.mipmap.icon_smart_wristband);
                    } else if (bleName.equals("GT1")) {
                        bleDevice.setmBleIcon(R.mipmap.icon_smart_watch);
                    }
                }

                // Added after the saved rows through the adapter's addDevice, then the list is
                // redrawn.
                bleDevicesApapter.addDevice(bleDevice);
                bleDevicesApapter.notifyDataSetChanged();
            }

            @Override
            public void onLeScanEnable(boolean enable) {
                super.onLeScanEnable(enable);
            }

            @Override
            public void onWristbandLoginStateChange(boolean state) {
                super.onWristbandLoginStateChange(state);
            }

            @Override
            public void onStartLeScan() {
                super.onStartLeScan();
                // Load-more is on while the scan runs and off once it stops or is cancelled.
                bleDevicesApapter.isLoadMore(true);
            }

            @Override
            public void onStopLeScan() {
                super.onStopLeScan();
                bleDevicesApapter.notifyDataSetChanged();
                bleDevicesApapter.isLoadMore(false);
            }

            @Override
            public void onCancelLeScan() {
                super.onCancelLeScan();
                bleDevicesApapter.isLoadMore(false);
            }
        });
    }

    /**
     * The field is set from the shadowing parameter when a connection starts, so the callbacks
     * update the row being connected. Only one device may be connected at a time.
     */
    private void startConnectBle(int currentPos) {
        // A row marked connected (2505) only gets a toast, and a tap is refused while the manager
        // reports any connection.
        BleDevice bleDevice = bleDevicesApapter.getItem(currentPos);
        if (bleDevice.getConnectionState() == 2505) {
            ToastUtils.show(mContext, "已连接");
        } else if (WristbandManager.getInstance(mContext).isConnect()) {
            ToastUtils.show(mContext, "当前已有设备连接，请先断开！");
        } else {
            this.currentPos = currentPos;
            // The scan stops and the row shows connecting (2504) before the connect is issued by
            // address.
            stopScan();
            bleDevicesApapter.isLoadMore(false);
            bleDevice.setConnectionState(2504); //连接中
            bleDevicesApapter.notifyDataSetChanged();
            WristbandManager.getInstance(mContext).connect(bleDevice.getBleAddress());
        }
    }

    private void stopScan() {
        WristbandManager.getInstance(mContext).stopScan();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Closes through the overridden dismiss, which also clears the cached instance.
                dismiss();
                break;
        }
    }

    public static XBleDialog with(Activity context) {
        // The cached dialog is returned whenever one exists, whatever activity is passed; only
        // dismiss clears it.
        if (dialog == null) {
            dialog = new XBleDialog(context);
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        // Clearing the static instance makes the next with() build a fresh dialog with a new
        // permission request and scan.
        super.dismiss();
        if (dialog != null) {
            dialog = null;
        }
    }

}
