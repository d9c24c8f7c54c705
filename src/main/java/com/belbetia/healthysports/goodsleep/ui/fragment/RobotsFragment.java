/*
 * Hosts three child pages that a radio group switches between, and runs a BLE manager whose
 * listener forwards scan and connection events to those pages. initData sets the static BleConfig
 * values, fills a map of pages keyed by radio-button id, attaches the devices page and wires the
 * radio group. It then asks for Bluetooth permissions, and only when they are granted does
 * bleManager obtain the manager and register the listener. Until that happens mManager stays null,
 * so startScanBle, onStop and onDestroy all check it before use. Listener callbacks that touch
 * views post their work to the UI thread, and onDestroy unregisters the listener and releases the
 * manager.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.com.heaton.blelibrary.ble.BleConfig;
import cn.com.heaton.blelibrary.ble.BleDevice;
import cn.com.heaton.blelibrary.ble.BleLisenter;
import cn.com.heaton.blelibrary.ble.BleManager;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.fragment.robot.RobotBaseFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.robot.RobotControlFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.robot.RobotDevicesFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.robot.RobotSpeechFragment;
import com.belbetia.healthysports.goodsleep.utils.BleUtils;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.utils.permission.XPermission;

import java.util.HashMap;

public class RobotsFragment extends RobotBaseFragment {
    @BindView(R.id.rg_robot)
    RadioGroup mRobotRadioGroup;
    private Fragment currentFragment;
    /**
     * The keys are R.id.rb_left, rb_center and rb_right. The listener casts the rb_left entry to
     * RobotDevicesFragment and the rb_center entry to RobotControlFragment, so those keys must
     * keep mapping to those types.
     */
    private HashMap<Integer, Fragment> mFragmentMaps = new HashMap<>();
    private static final String TAG = "RobotsFragment";

    //申请蓝牙权限
    private String[] blePermiss = new String[]{"android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_COARSE_LOCATION"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_robot;
    }

    @Override
    public void initView() {

    }

    static RobotsFragment fragment;
    /**
     * Returns one cached static instance. The arguments are set only on the first call, so param1
     * and param2 passed on later calls are dropped.
     */
    public static RobotsFragment newInstance(String param1, String param2) {
        if (null == fragment) {
            fragment = new RobotsFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            fragment.setArguments(args);
        }
        return fragment;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built directly instead of through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }


    @Override
    public void initData() {
        // Order matters: initFragment must fill the map before initDefaultFragment reads rb_left
        // from it. The radio listener is wired only after currentFragment has a value.
        initBle();
        initFragment();
        initDefaultFragment();
        initRadio();
        // Request code 100. If permission is denied nothing happens, and mManager stays null.
        XPermission.requestPermissions(getActivity(), 100, new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN}, new XPermission.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                bleManager();
            }
            @Override
            public void onPermissionDenied() {
            }
        });

    }

    /**
     * 最一开始的fragment
     */
    private void initDefaultFragment() {
        // Only the devices page is added at start. currentFragment records it so the first radio
        // change has a page to switch away from.
        currentFragment = mFragmentMaps.get(R.id.rb_left);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.rl_robot_content, currentFragment);
        transaction.commit();
    }

    private void initFragment() {
        mFragmentMaps.put(R.id.rb_left, new RobotDevicesFragment());
        mFragmentMaps.put(R.id.rb_center, new RobotControlFragment());
        mFragmentMaps.put(R.id.rb_right, new RobotSpeechFragment());
    }

    private void initRadio() {
        // i is the checked button's id. An id missing from the map yields null, which is passed to
        // switchFragment as it is.
        mRobotRadioGroup.setOnCheckedChangeListener((RadioGroup radioGroup, int i) -> {
                Fragment nowFragment = mFragmentMaps.get(i);
                currentFragment = switchFragment(currentFragment, nowFragment, R.id.rl_robot_content);
        });
    }


    private void initBle() {
        // BleConfig fields are static, so these settings apply to the whole process. Scan period
        // and connect timeout both become 10 * 1000 = 10000. The characteristic and notify texts
        // use the same UUID, so writes and notifications go through one characteristic.
        BleConfig.isAutoConnect = true;
        BleConfig.SCAN_PERIOD = 10 * 1000;
        BleConfig.setConnectTimeOut(10 * 1000);
        BleConfig.setUuidServiceText("0000fff0-0000-1000-8000-00805f9b34fb");
        BleConfig.setUuidCharacteristicText("0000fff6-0000-1000-8000-00805f9b34fb");
        BleConfig.setUuidNotifyText("0000fff6-0000-1000-8000-00805f9b34fb");
        BleConfig.setUuidDescriptorText("00002901-0000-1000-8000-00805f9b34fb");
    }

    private void bleManager() {
        mManager = BleManager.getInstance(getActivity());
        Log.i(TAG, "mManager=" + mManager);
        // Returning here leaves the listener unregistered, so no scan or connection events reach
        // the child pages.
        if (!mManager.isSupportBle()) {
            ToastUtils.show(getActivity(), "该设备不支持低功耗蓝牙");
            return;
        }
        mManager.registerBleListener(mLisenter);
    }

    /**
     * onStart and onStop call the devices page directly on whatever thread the library uses. The
     * callbacks that touch views hop to the UI thread with runOnUiThread.
     */
    private BleLisenter mLisenter = new BleLisenter() {
        @Override
        public void onStart() {
            super.onStart();
            ((RobotDevicesFragment) mFragmentMaps.get(R.id.rb_left)).scanStart();
        }

        @Override
        public void onStop() {
            super.onStop();
            ((RobotDevicesFragment) mFragmentMaps.get(R.id.rb_left)).scanStop();
        }

        @Override
        public void onConnectException(BleDevice device, int errorCode) {
            super.onConnectException(device, errorCode);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "errorCode: " + errorCode + "--------" + "蓝牙名称：" + device.getmBleName());
                    // Four known codes get specific messages. Any other code is shown with its raw
                    // number.
                    if (errorCode == 2521)
                        Toast.makeText(getActivity(), "连接失败", Toast.LENGTH_SHORT).show();
                    else if (errorCode == 2522)
                        Toast.makeText(getActivity(), "连接状态异常", Toast.LENGTH_SHORT).show();
                    else if (errorCode == 2523)
                        Toast.makeText(getActivity(), "连接断开或者信号弱", Toast.LENGTH_SHORT).show();
                    else if (errorCode == 2510)
                        Toast.makeText(getActivity(), "连接超时", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getActivity(), "连接错误，错误码：" + errorCode, Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) {
            Log.i(TAG, "ble getBleAddress=" + device.getBleAddress());
            // If this runs on the UI thread, runOnUiThread executes the action at once while the
            // lock is held. Otherwise the lock covers only the posting, and addBleDevices runs
            // later outside it.
            synchronized (mManager.getLocker()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((RobotDevicesFragment) mFragmentMaps.get(R.id.rb_left)).addBleDevices(device);
                    }
                });
            }
        }

        @Override
        public void onConnectionChanged(BleDevice device) {
            Log.i(TAG, "连接状态发生变化onConnectionChanged=" + device);
            // A connection change refreshes both the device list and the control page's connection
            // state.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((RobotDevicesFragment) mFragmentMaps.get(R.id.rb_left)).notifyBleDevices();
                    ((RobotControlFragment) mFragmentMaps.get(R.id.rb_center)).connectSate();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt) {
            super.onServicesDiscovered(gatt);
        }

        @Override
        public void onReady(BleDevice device) {
            super.onReady(device);
        }

        @Override
        public void onChanged(BluetoothGattCharacteristic characteristic) {
            // The characteristic's raw bytes are converted to a hex string and shown as a toast.
            String data = BleUtils.bytesToHexString(characteristic.getValue());
            Log.i(TAG, "onChanged data=" + data);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(getActivity(), data + "");
                }
            });
        }

        @Override
        public void onRead(BleDevice device) {
            super.onRead(device);
        }

        @Override
        public void onDescriptorWriter(BluetoothGatt gatt) {
            super.onDescriptorWriter(gatt);
        }

        @Override
        public void onWrite(BluetoothGatt gatt) {
        }
    };

    /**
     * Does nothing before bleManager has run. If Bluetooth is off, it only asks to turn it on and
     * does not scan, so the caller must call again once Bluetooth is on.
     */
    public void startScanBle() {
        if (mManager != null) {
            mManager.startService();
            if (!mManager.isBleEnable()) {
                mManager.turnOnBlueTooth(getActivity());
            } else {
                // Request code 1. The scan starts only in the granted callback.
                XPermission.requestPermissions(getActivity(), 1, blePermiss, new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        mManager.scanLeDevice(true);

                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.show(getActivity(), "没有蓝牙权限");

                    }
                });
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mManager != null) {
            // Scanning stops whenever the fragment stops, and nothing here restarts it on return.
            mManager.scanLeDevice(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFragmentMaps.clear();
        if (mManager != null) {
            // The listener is unregistered before clear. mManager is then nulled so later calls to
            // startScanBle or onStop do nothing.
            mManager.unRegisterBleListener(mLisenter);
            mManager.clear();
            mManager = null;
        }
    }
}
