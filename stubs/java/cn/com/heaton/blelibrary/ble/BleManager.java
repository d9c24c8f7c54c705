/*
 * Stand-in for BleLib's BleManager. The BLE devices are hosts that aren't rebuilt here: a scan
 * finds the devices the run hands in (devices), connect/disconnect change their state, and
 * sendData keeps the bytes each device received (received) for a test to read.
 */
package cn.com.heaton.blelibrary.ble;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager<T extends BleDevice> {

    /** Devices in reach, address to name, as the run (test or start code) hands them in. */
    public static final Map<String, String> devices = new LinkedHashMap<>();
    /** Bytes each device received, by address, in the order sent. */
    public static final Map<String, List<byte[]>> received = new LinkedHashMap<>();

    /** Reported to onConnectException when the device is not in reach. */
    private static final int ERROR_CONNECT_FAILED = 2521;

    private static BleManager<?> instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object locker = new Object();
    private final List<T> scanned = new ArrayList<>();
    private final List<T> connected = new ArrayList<>();
    private BleLisenter listener;
    private boolean enabled = true;
    private boolean scanning;
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            scanLeDevice(false);
        }
    };

    @SuppressWarnings("unchecked")
    public static synchronized <T extends BleDevice> BleManager<T> getInstance(Context context) {
        if (instance == null) {
            instance = new BleManager<>();
        }
        return (BleManager<T>) instance;
    }

    public boolean isSupportBle() {
        return true;
    }

    public boolean isBleEnable() {
        return enabled;
    }

    public void turnOnBlueTooth(Activity activity) {
        enabled = true;
    }

    public void registerBleListener(BleLisenter listener) {
        this.listener = listener;
    }

    public void unRegisterBleListener(BleLisenter listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public Object getLocker() {
        return locker;
    }

    /** The stand-in needs no background service. */
    public void startService() {
    }

    public boolean isScanning() {
        return scanning;
    }

    public List<T> getScanBleDevice() {
        return scanned;
    }

    public List<T> getConnetedDevices() {
        return connected;
    }

    /**
     * Starts or stops a scan. Each device in reach is reported once until getScanBleDevice() is
     * cleared; a scan stops by itself after BleConfig.SCAN_PERIOD.
     */
    @SuppressWarnings("unchecked")
    public void scanLeDevice(boolean enable) {
        main.removeCallbacks(scanTimeout);
        if (!enable) {
            if (scanning) {
                scanning = false;
                if (listener != null) {
                    listener.onStop();
                }
            }
            return;
        }
        scanning = true;
        if (listener != null) {
            listener.onStart();
        }
        for (Map.Entry<String, String> entry : new ArrayList<>(devices.entrySet())) {
            T device = (T) new BleDevice();
            device.setBleAddress(entry.getKey());
            device.setBleName(entry.getValue());
            if (!scanned.contains(device)) {
                scanned.add(device);
                if (listener != null) {
                    listener.onLeScan(device, -60, new byte[0]);
                }
            }
        }
        main.postDelayed(scanTimeout, BleConfig.SCAN_PERIOD);
    }

    public void connect(final T device) {
        if (device == null || device.isConnected() || device.isConnectting()) {
            return;
        }
        device.setConnectionState(BleDevice.CONNECTING);
        changed(device);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!devices.containsKey(device.getBleAddress())) {
                    device.setConnectionState(BleDevice.DISCONNECT);
                    if (listener != null) {
                        listener.onConnectException(device, ERROR_CONNECT_FAILED);
                    }
                    changed(device);
                    return;
                }
                device.setConnectionState(BleDevice.CONNECTED);
                synchronized (locker) {
                    if (!connected.contains(device)) {
                        connected.add(device);
                    }
                }
                changed(device);
                if (listener != null) {
                    listener.onReady(device);
                }
            }
        });
    }

    public void disconnect(T device) {
        if (device == null) {
            return;
        }
        synchronized (locker) {
            connected.remove(device);
        }
        device.setConnectionState(BleDevice.DISCONNECT);
        changed(device);
    }

    /** Records the bytes as received by the connected device; false when it isn't connected. */
    public boolean sendData(String address, byte[] data) {
        synchronized (locker) {
            for (T device : connected) {
                if (device.getBleAddress().equals(address)) {
                    List<byte[]> list = received.get(address);
                    if (list == null) {
                        list = new ArrayList<>();
                        received.put(address, list);
                    }
                    list.add(data == null ? new byte[0] : data.clone());
                    return true;
                }
            }
        }
        return false;
    }

    /** Drops the listener, the scan results and all connections. */
    public void clear() {
        main.removeCallbacks(scanTimeout);
        listener = null;
        scanning = false;
        scanned.clear();
        synchronized (locker) {
            for (T device : connected) {
                device.setConnectionState(BleDevice.DISCONNECT);
            }
            connected.clear();
        }
    }

    private void changed(T device) {
        if (listener != null) {
            listener.onConnectionChanged(device);
        }
    }
}
