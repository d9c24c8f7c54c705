/*
 * Stand-in for BleLib's BleConfig. The BLE devices are hosts that aren't rebuilt here; the
 * settings are kept, and BleManager's stand-in uses the scan period.
 */
package cn.com.heaton.blelibrary.ble;

public class BleConfig {
    public static boolean isAutoConnect = false;
    /** How long a scan runs, in ms. */
    public static int SCAN_PERIOD = 10 * 1000;

    private static int connectTimeOut = 10 * 1000;
    private static String uuidServiceText;
    private static String uuidCharacteristicText;
    private static String uuidNotifyText;
    private static String uuidDescriptorText;

    public static void setConnectTimeOut(int timeOut) {
        connectTimeOut = timeOut;
    }

    public static void setUuidServiceText(String uuid) {
        uuidServiceText = uuid;
    }

    public static void setUuidCharacteristicText(String uuid) {
        uuidCharacteristicText = uuid;
    }

    public static void setUuidNotifyText(String uuid) {
        uuidNotifyText = uuid;
    }

    public static void setUuidDescriptorText(String uuid) {
        uuidDescriptorText = uuid;
    }
}
