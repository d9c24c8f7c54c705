/*
 * Lists BLE devices found by a scan, lets the user connect to or disconnect from one by tapping
 * it, and wraps the list in a loading view with loading, content, empty and error states. Scan
 * events come in from outside through scanStart, addBleDevices and scanStop. addBleDevices renames
 * devices from the BleAddress.json asset, keyed by address, and keeps either every device or only
 * listed ones, depending on the switch. initData must run before those callbacks, since it creates
 * the loading view and the adapter they use.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.robot;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.BleDevice;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BleBean;
import com.belbetia.healthysports.goodsleep.bean.BleData;
import com.belbetia.healthysports.goodsleep.ui.activity.BaseActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.BleDevicesAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.RobotsFragment;
import com.belbetia.healthysports.goodsleep.ui.view.SwitchButton;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 设备连接页面
 */
public class RobotDevicesFragment extends RobotBaseFragment {

    @BindView(R.id.rlv_robot_device)
    RecyclerView robotDeviceRlv;
    @BindView(R.id.sb_gear_switch)
    SwitchButton scanSb;
    @BindView(R.id.tv_rescan)
    TextView reScanTv;

    /**
     * Created in initData around the device list; reStartScan and the scan callbacks use it, so
     * they rely on initData having run.
     */
    private XLoadingView xLoadingView;

    private BleDevicesAdapter bleDevicesApapter;
    /**
     * Devices shown in the list: handed to the adapter when it is created and appended to by
     * addBleDevices.
     */
    private List<BleDevice> bleDevices = new ArrayList<>();
    private String TAG = "RobotDevicesFragment";

    /**
     * True keeps every scanned device; false keeps only addresses listed in the asset. The switch
     * sets it.
     */
    private boolean isScanAllDevices = true;
    BleBean mBleBean;
    /**
     * Asset entries by address; a repeated address keeps its last entry.
     */
    private Map<String, BleData> bleDataMaps = new HashMap<>();

    public static RobotDevicesFragment newInstance(String param1, String param2) {
        RobotDevicesFragment fragment = new RobotDevicesFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public RecyclerView getRobotDeviceRlv() {
        return robotDeviceRlv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }

    }

    @OnClick({R.id.tv_rescan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rescan:
                //重新扫描设备
                reStartScan();
                break;
        }
    }

    @Override
    public void initData() {
        String assets = FileUtil.getAssets(getActivity(), "BleAddress.json");
        mBleBean = JSONObject.parseObject(assets, BleBean.class);
        Log.i(TAG, "mBleBean=" + mBleBean);
        for (BleData bleData : mBleBean.getBleData()) {
            //根据地址加载本地名称
            bleDataMaps.put(bleData.getAddress(), bleData);
        }
        // Kept across calls, so the list is wrapped only once.
        if (xLoadingView == null) {
            xLoadingView = XLoadingView.wrap(robotDeviceRlv);
        }
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reStartScan();
            }
        });
        refershAdapter(robotDeviceRlv);

        // A null manager counts as supported here, so a scan is still requested.
        if(mManager != null && !mManager.isSupportBle()){
            ToastUtils.show(getActivity(), "该设备不支持低功耗蓝牙");
            scanNoSupport();
        }else {
            //自動開始掃描
            RobotsFragment.newInstance("", "").startScanBle();
        }
    }

    private void reStartScan() {
        if (mManager != null && !mManager.isSupportBle()) {
            ToastUtils.show(getActivity(), "不支持蓝牙");
            return;
        }
        Log.i(TAG, "reStartScan mManager=" + mManager);
        if (null == mManager) {
            return;
        }
        // A running scan is stopped before the restart, so scanning begins afresh.
        if (mManager.isScanning()) {
            mManager.scanLeDevice(false);
        }
        mManager.scanLeDevice(true);
        xLoadingView.showLoading();
    }

    public void refershAdapter(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        //设置适配器
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // The adapter is made once. On later calls it is reattached and refilled from a copy taken
        // before removeAll, so the refill does not depend on what removeAll does to bleDevices.
        if (bleDevicesApapter == null) {
            bleDevicesApapter = new BleDevicesAdapter(getActivity(), recyclerView, bleDevices);
            recyclerView.setAdapter(bleDevicesApapter);
        } else {
            recyclerView.setAdapter(bleDevicesApapter);
            List<BleDevice> devices = new ArrayList<>(bleDevices);
            bleDevicesApapter.removeAll();
            bleDevicesApapter.addAll(devices);
        }
        bleDevicesApapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BleDevice bleDevice = bleDevicesApapter.getDevice(position);
                Log.i(TAG, "bleDevicesApapter onItemClick mManager=" + mManager);
                startConnectBle(bleDevice);
            }
        });
    }

    /**
     * A null device (e.g. from getDevice) or a null manager makes the tap do nothing.
     */
    private void startConnectBle(final BleDevice bleDevice) {
        if (null == bleDevice) {
            return;
        }
        if (mManager == null) {
            return;
        }
        // Scanning is stopped before any connect or disconnect.
        if (mManager.isScanning()) {
            mManager.scanLeDevice(false);
        }
        // A connected device needs the user's confirmation before it is disconnected; a device
        // that is still connecting is left alone; otherwise a connect is started.
        if (bleDevice.isConnected()) {
            showTipDialog(getActivity(), "提示", "当前已连接，确定要断开吗", new BaseActivity.TipCallBack() {
                @Override
                public void confirm() {
                    mManager.disconnect(bleDevice);
                }

                @Override
                public void cancle() {
                }
            });
        } else if (!bleDevice.isConnectting()) {
            mManager.connect(bleDevice);
        }

    }

    public void scanStart() {
        // Posted to the UI thread, so callers on other threads can update the loading view.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                xLoadingView.showLoading();
            }
        });
    }

    public void scanStop() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The empty state shows when a scan ends with nothing kept, e.g. in listed-only
                // mode when no address from the asset was found.
                if (bleDevices.size() > 0) {
                    xLoadingView.showContent();
                } else {
                    xLoadingView.showEmpty();
                }
                bleDevicesApapter.showLoadComplete();
            }
        });
    }
    public void scanNoSupport() {
        xLoadingView.showError();
    }

    public void addBleDevices(BleDevice bleDevice) {
        // Content is shown before filtering, so the list view appears even when this device is
        // then dropped.
        xLoadingView.showContent();
        Log.i(TAG, "addBleDevices device=" + bleDevice.getmBleName());
        // Looked up by address; a device missing from the asset keeps its scanned name.
        BleData bleData = bleDataMaps.get(bleDevice.getBleAddress());
        // In all-devices mode each device is added, renamed if listed; in listed-only mode only
        // devices found in the asset are added.
        if (bleDataMaps == null || isScanAllDevices) {
            Log.i(TAG, "addBleDevices device 搜索全部的设备");
            if (bleData != null) {
                bleDevice.setBleName(bleData.getName());
            }
            bleDevices.add(bleDevice);
            if (bleDevicesApapter != null) {
                bleDevicesApapter.notifyDataSetChanged();
            }
            bleDevicesApapter.isLoadMore(true);

        } else {
            Log.i(TAG, "addBleDevices device 只搜索我们的设备");
            if (bleData != null) {
                bleDevice.setBleName(bleData.getName());
                bleDevices.add(bleDevice);
                if (bleDevicesApapter != null) {
                    bleDevicesApapter.notifyDataSetChanged();
                }
                bleDevicesApapter.isLoadMore(true);
            }
        }
    }

    public void notifyBleDevices() {
        Log.i(TAG, "notifyBleDevices bleDevicesApapter=" + bleDevicesApapter);
        if (bleDevicesApapter != null) {
            bleDevicesApapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        // The switch starts from the field's value, true by default.
        scanSb.setChecked(isScanAllDevices);
        scanSb.setOnChangedListener(new SwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(boolean checkState) {
                isScanAllDevices = checkState;
                Log.i(TAG, "mManager=" + mManager);
                // Turning the switch off empties the shown list and the manager's scan list, so
                // later results are filtered from scratch. Turning it on changes only the mode and
                // keeps the current entries.
                if (null != mManager && !checkState) {
                    //只显示我们的设备
                    bleDevices.clear();
                    notifyBleDevices();
                    //清空以前的数据
                    Log.i(TAG, " mManager.getScanBleDevice()=" + mManager.getScanBleDevice().size());
                    mManager.getScanBleDevice().clear();
                    Log.i(TAG, " mManager.getScanBleDevice()=" + mManager.getScanBleDevice().size());

                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_robot_devices;
    }
}
