/*
 * Stand-in for BleLib's BleLisenter (sic): told of scans, connections and data of the BLE devices,
 * hosts that aren't rebuilt here. BleManager's stand-in calls it on the main thread.
 */
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleLisenter {

    public void onStart() {
    }

    public void onStop() {
    }

    public void onConnectException(BleDevice device, int errorCode) {
    }

    public abstract void onLeScan(BleDevice device, int rssi, byte[] scanRecord);

    public abstract void onConnectionChanged(BleDevice device);

    public void onServicesDiscovered(BluetoothGatt gatt) {
    }

    public void onReady(BleDevice device) {
    }

    public void onChanged(BluetoothGattCharacteristic characteristic) {
    }

    public void onRead(BleDevice device) {
    }

    public void onDescriptorWriter(BluetoothGatt gatt) {
    }

    public void onWrite(BluetoothGatt gatt) {
    }
}
