package com.belbetia.healthysports.goodsleep.utils;

import java.util.List;
import java.util.Locale;

import cn.com.heaton.blelibrary.ble.BleDevice;
import cn.com.heaton.blelibrary.ble.BleManager;

/**
 * 蓝牙数据工具: hex text and bytes, and sending a hex command to the connected devices.
 */
public class BleUtils {

    /**
     * Bytes as upper-case hex, two characters each; null for null.
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : src) {
            sb.append(String.format(Locale.US, "%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Hex text such as "AABBCC060ACCBBAA" (even length, either case) to bytes; null for null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Sends the hex command to every connected device, under the manager's lock.
     */
    public static void sendBleHexData(String hex, BleManager<BleDevice> manager) {
        List<BleDevice> devices = manager.getConnetedDevices();
        if (devices == null) {
            return;
        }
        byte[] data = hexStringToBytes(hex);
        synchronized (manager.getLocker()) {
            for (BleDevice device : devices) {
                manager.sendData(device.getBleAddress(), data);
            }
        }
    }
}
