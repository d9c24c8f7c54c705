/*
 * Stand-in for the Wosmart wristband SDK's WristbandScanCallback. The band is a device that isn't
 * rebuilt here; WristbandManager's stand-in reports the devices a run hands it through this.
 */
package com.wosmart.ukprotocollibary;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

public abstract class WristbandScanCallback {

    public void onWristbandDeviceFind(BluetoothDevice device, int rssi, byte[] scanRecord) {
    }

    public void onWristbandDeviceFind(BluetoothDevice device, int rssi, ScanRecord scanRecord) {
    }

    public void onWristbandLoginStateChange(boolean connected) {
    }

    public void onLeScanEnable(boolean enable) {
    }

    public void onStartLeScan() {
    }

    public void onStopLeScan() {
    }

    public void onCancelLeScan() {
    }
}
