/*
 * Stand-in for the Wosmart wristband SDK's WristbandManager. The band is a device that isn't
 * rebuilt here: a scan finds the bands the run hands in (bands), connect() connects to one of them,
 * and the reads report the readings handed in (heartRates, bloodPressures, sleepItems, todaySleep)
 * through the registered callbacks on the main thread.
 */
package com.wosmart.ukprotocollibary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerHrpItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerHrpPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerSleepItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerSleepPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTodaySleepPacket;
import com.wosmart.ukprotocollibary.model.db.GlobalGreenDAO;
import com.wosmart.ukprotocollibary.model.hrp.HrpData;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WristbandManager {

    /** Bands in reach, address to name, as the run (test or start code) hands them in. */
    public static final Map<String, String> bands = new LinkedHashMap<>();
    /** Heart rates the band measures on each read (beats per minute). */
    public static final List<Integer> heartRates = new CopyOnWriteArrayList<>();
    /** Blood pressures the band measures on each read. */
    public static final List<ApplicationLayerBpItemPacket> bloodPressures = new CopyOnWriteArrayList<>();
    /** Sleep stretches the band sends when asked for today's sleep. */
    public static final List<ApplicationLayerSleepItemPacket> sleepItems = new CopyOnWriteArrayList<>();
    /** Today's sleep summary the band sends when asked; null sends none. */
    public static volatile ApplicationLayerTodaySleepPacket todaySleep;

    /** How long a scan runs before it stops by itself. */
    private static final long SCAN_PERIOD = 10 * 1000;
    /** How long the band takes to measure or to gather today's sleep before it answers. */
    private static final long MEASURE_TIME = 1000;
    /** Reported to onError when the address is no band in reach. */
    private static final int ERROR_NOT_FOUND = 1;

    private static WristbandManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<WristbandManagerCallback> callbacks = new CopyOnWriteArrayList<>();
    private WristbandScanCallback scanCallback;
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            WristbandScanCallback callback = scanCallback;
            scanCallback = null;
            if (callback != null) {
                callback.onStopLeScan();
            }
        }
    };
    private volatile String connectedAddress;
    private volatile String bluetoothAddress;

    public static synchronized WristbandManager getInstance(Context context) {
        if (instance == null) {
            instance = new WristbandManager();
        }
        return instance;
    }

    public void registerCallback(WristbandManagerCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unRegisterCallback(WristbandManagerCallback callback) {
        callbacks.remove(callback);
    }

    public void startScan(boolean enable, final WristbandScanCallback callback) {
        if (!enable) {
            stopScan();
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                main.removeCallbacks(scanTimeout);
                scanCallback = callback;
                callback.onStartLeScan();
                for (Map.Entry<String, String> band : new ArrayList<>(bands.entrySet())) {
                    if (scanCallback != callback) {
                        return;
                    }
                    callback.onWristbandDeviceFind(device(band.getKey(), band.getValue()), -60, (ScanRecord) null);
                }
                main.postDelayed(scanTimeout, SCAN_PERIOD);
            }
        });
    }

    public void stopScan() {
        main.post(new Runnable() {
            @Override
            public void run() {
                main.removeCallbacks(scanTimeout);
                WristbandScanCallback callback = scanCallback;
                scanCallback = null;
                if (callback != null) {
                    callback.onCancelLeScan();
                }
            }
        });
    }

    public void connect(final String address) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (address != null && bands.containsKey(address)) {
                    connectedAddress = address;
                    bluetoothAddress = address;
                    for (WristbandManagerCallback callback : callbacks) {
                        callback.onConnectionStateChange(true);
                    }
                } else {
                    for (WristbandManagerCallback callback : callbacks) {
                        callback.onError(ERROR_NOT_FOUND);
                    }
                }
            }
        });
    }

    public void close() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (connectedAddress == null) {
                    return;
                }
                connectedAddress = null;
                for (WristbandManagerCallback callback : callbacks) {
                    callback.onConnectionStateChange(false);
                }
            }
        });
    }

    public boolean isConnect() {
        return connectedAddress != null;
    }

    /** The address of the band connected last. */
    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    /**
     * Measures once: after MEASURE_TIME the readings go to onHrpDataReceiveIndication and into
     * GlobalGreenDAO, then the band ends the single read.
     */
    public boolean readHrpValue() {
        if (!isConnect()) {
            return false;
        }
        final List<Integer> values = new ArrayList<>(heartRates);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<ApplicationLayerHrpItemPacket> items = new ArrayList<>();
                for (Integer value : values) {
                    items.add(new ApplicationLayerHrpItemPacket(value));
                    GlobalGreenDAO.getInstance().saveHrpData(new HrpData(value, new Date()));
                }
                for (WristbandManagerCallback callback : callbacks) {
                    if (!items.isEmpty()) {
                        callback.onHrpDataReceiveIndication(new ApplicationLayerHrpPacket(items));
                    }
                    callback.onDeviceCancelSingleHrpRead();
                }
            }
        }, MEASURE_TIME);
        return true;
    }

    public boolean stopReadHrpValue() {
        return isConnect();
    }

    /**
     * Measures once: after MEASURE_TIME the readings go to onBpDataReceiveIndication, then the
     * band ends the single read.
     */
    public boolean readBpValue() {
        if (!isConnect()) {
            return false;
        }
        final List<ApplicationLayerBpItemPacket> items = new ArrayList<>(bloodPressures);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (WristbandManagerCallback callback : callbacks) {
                    if (!items.isEmpty()) {
                        callback.onBpDataReceiveIndication(new ApplicationLayerBpPacket(items));
                    }
                    callback.onDeviceCancelSingleBpRead();
                }
            }
        }, MEASURE_TIME);
        return true;
    }

    public boolean stopReadBpValue() {
        return isConnect();
    }

    public boolean sendTodaySleepRequest() {
        if (!isConnect()) {
            return false;
        }
        final List<ApplicationLayerSleepItemPacket> items = new ArrayList<>(sleepItems);
        final ApplicationLayerTodaySleepPacket today = todaySleep;
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (WristbandManagerCallback callback : callbacks) {
                    if (!items.isEmpty()) {
                        callback.onSleepDataReceiveIndication(new ApplicationLayerSleepPacket(items));
                    }
                    if (today != null) {
                        callback.onFacCmdTodaySleep(today);
                    }
                }
            }
        }, MEASURE_TIME);
        return true;
    }

    /**
     * The platform has no public way to name a remote device. On the JVM host (Robolectric) its
     * shadow holds the name, so it is set there when that host is present.
     */
    private static BluetoothDevice device(String address, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, name);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // Not on that host: the device keeps the name the platform gives it.
        }
        return device;
    }
}
