/*
 * Stand-in for the Wosmart wristband SDK's blood-pressure control packet. The band is a device
 * that isn't rebuilt here and never sends one; the type is here for the callback that logs it.
 */
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerBp2ControlPacket {
    private final int control;

    public ApplicationLayerBp2ControlPacket(int control) {
        this.control = control;
    }

    @Override
    public String toString() {
        return "ApplicationLayerBp2ControlPacket{control=" + control + "}";
    }
}
