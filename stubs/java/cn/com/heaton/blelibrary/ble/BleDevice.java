/*
 * Stand-in for BleLib's BleDevice: a BLE device (a host that isn't rebuilt here) as the app lists
 * it. Two devices are equal when their addresses are.
 */
package cn.com.heaton.blelibrary.ble;

import java.util.Objects;

public class BleDevice {
    public static final int DISCONNECT = 2503;
    public static final int CONNECTING = 2504;
    public static final int CONNECTED = 2505;

    private String mBleAddress;
    private String mBleName;
    private int mBleIcon;
    private String mSourse;
    private int mConnectionState = DISCONNECT;

    public BleDevice() {
    }

    public String getBleAddress() {
        return mBleAddress;
    }

    public void setBleAddress(String address) {
        this.mBleAddress = address;
    }

    public String getmBleName() {
        return mBleName;
    }

    public void setBleName(String name) {
        this.mBleName = name;
    }

    public int getmBleIcon() {
        return mBleIcon;
    }

    public void setmBleIcon(int icon) {
        this.mBleIcon = icon;
    }

    public String getSourse() {
        return mSourse;
    }

    public void setSourse(String sourse) {
        this.mSourse = sourse;
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    public void setConnectionState(int state) {
        this.mConnectionState = state;
    }

    public boolean isConnected() {
        return mConnectionState == CONNECTED;
    }

    public boolean isConnectting() {
        return mConnectionState == CONNECTING;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BleDevice && Objects.equals(mBleAddress, ((BleDevice) o).mBleAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mBleAddress);
    }

    @Override
    public String toString() {
        return "BleDevice{" + mBleName + " " + mBleAddress + " state=" + mConnectionState + "}";
    }
}
