/*
 * Stand-in for the Wosmart wristband SDK's sleep packet: the sleep stretches the band (a device
 * that isn't rebuilt here) sends at once.
 */
package com.wosmart.ukprotocollibary.applicationlayer;

import java.util.ArrayList;
import java.util.List;

public class ApplicationLayerSleepPacket {
    private final List<ApplicationLayerSleepItemPacket> sleepItems;

    public ApplicationLayerSleepPacket(List<ApplicationLayerSleepItemPacket> sleepItems) {
        this.sleepItems = new ArrayList<>(sleepItems);
    }

    public List<ApplicationLayerSleepItemPacket> getSleepItems() {
        return sleepItems;
    }
}
