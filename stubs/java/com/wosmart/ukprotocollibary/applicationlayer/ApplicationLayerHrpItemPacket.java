/*
 * Stand-in for the Wosmart wristband SDK's heart-rate item: one reading of the band, a device that
 * isn't rebuilt here.
 */
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerHrpItemPacket {
    private final int value;

    public ApplicationLayerHrpItemPacket(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
