/*
 * Stand-in for the Wosmart wristband SDK's heart-rate packet: the readings the band (a device that
 * isn't rebuilt here) sends at once.
 */
package com.wosmart.ukprotocollibary.applicationlayer;

import java.util.ArrayList;
import java.util.List;

public class ApplicationLayerHrpPacket {
    private final List<ApplicationLayerHrpItemPacket> hrpItems;

    public ApplicationLayerHrpPacket(List<ApplicationLayerHrpItemPacket> hrpItems) {
        this.hrpItems = new ArrayList<>(hrpItems);
    }

    public List<ApplicationLayerHrpItemPacket> getHrpItems() {
        return hrpItems;
    }
}
