/*
 * Base for the robot screens: it holds one BleManager shared by all subclasses and gives them
 * helpers that turn a hex string into bytes and send it to one address or to each connected
 * device. connectSate is an empty hook that subclasses override to refresh their connection
 * display.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.robot;

import android.util.Log;

import cn.com.heaton.blelibrary.ble.BleDevice;
import cn.com.heaton.blelibrary.ble.BleManager;

import com.belbetia.healthysports.goodsleep.ui.fragment.BaseFragment;
import com.belbetia.healthysports.goodsleep.utils.BleUtils;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;

import java.util.List;

public abstract class RobotBaseFragment extends BaseFragment {

    /**
     * Static, so every robot fragment sees the same manager; while it is null, sendHexData returns
     * false and sendHexDataToAllDevices does nothing.
     */
    protected static BleManager<BleDevice> mManager;
    /**
     * 按HEX字符串格式发送数据
     *
     * @param address bleAddress
     * @param strHex  数据的字符串形式
     */
    public boolean sendHexData(String address, String strHex) {
        if (null == mManager) {
            return false;
        }
        return mManager.sendData(address, BleUtils.hexStringToBytes(strHex));
    }

    /**
     * 所有连接的设备发送数据
     *
     * @param strHex  数据的字符串形式
     */
    public void sendHexDataToAllDevices(String strHex) {
        if (null == mManager) {
            return;
        }
        Log.i("BaseFragment", "sendHexData==" + strHex);
        List<BleDevice> bleDevices = mManager.getConnetedDevices();
        // A null or empty connected list sends nothing and shows a toast asking the user to
        // connect first.
        if (bleDevices != null && bleDevices.size() > 0) {
            // Each device is sent the command while the manager's locker object is held; the hex
            // string is converted again for each device.
            synchronized (mManager.getLocker()) {
                for (BleDevice bleDevice : bleDevices) {
                    mManager.sendData(bleDevice.getBleAddress(), BleUtils.hexStringToBytes(strHex));
                }
            }
        } else {
            ToastUtils.show(getActivity(), "请先连接设备");
        }
    }

    public void connectSate(){

    }
}
