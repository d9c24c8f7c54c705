/*
 * Stand-in for the Wosmart wristband SDK's WristbandManagerCallback. The band is a device that
 * isn't rebuilt here; WristbandManager's stand-in calls these on the main thread.
 */
package com.wosmart.ukprotocollibary;

import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBp2ControlPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerHrpPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerSleepPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTodaySleepPacket;

/**
 * Every handler here has an empty body, so a subclass overrides only the events it wants and the
 * others are silently ignored.
 */
public abstract class WristbandManagerCallback {

    public void onConnectionStateChange(boolean connectionSuccess) {
    }

    public void onError(int errorCode) {
    }

    public void onBpDataReceiveIndication(ApplicationLayerBpPacket packet) {
    }

    public void onBp2Control(ApplicationLayerBp2ControlPacket packet) {
    }

    public void onDeviceCancelSingleBpRead() {
    }

    public void onHrpDataReceiveIndication(ApplicationLayerHrpPacket packet) {
    }

    public void onDeviceCancelSingleHrpRead() {
    }

    public void onSleepDataReceiveIndication(ApplicationLayerSleepPacket packet) {
    }

    public void onFacCmdTodaySleep(ApplicationLayerTodaySleepPacket packet) {
    }
}
