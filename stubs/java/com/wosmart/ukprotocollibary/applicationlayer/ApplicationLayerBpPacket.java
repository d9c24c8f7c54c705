/*
 * Stand-in for the Wosmart wristband SDK's blood-pressure packet: the readings the band (a device
 * that isn't rebuilt here) sends at once.
 */
package com.wosmart.ukprotocollibary.applicationlayer;

import java.util.ArrayList;
import java.util.List;

public class ApplicationLayerBpPacket {
    private final List<ApplicationLayerBpItemPacket> bpItems;

    public ApplicationLayerBpPacket(List<ApplicationLayerBpItemPacket> bpItems) {
        this.bpItems = new ArrayList<>(bpItems);
    }

    public List<ApplicationLayerBpItemPacket> getBpItems() {
        return bpItems;
    }
}
