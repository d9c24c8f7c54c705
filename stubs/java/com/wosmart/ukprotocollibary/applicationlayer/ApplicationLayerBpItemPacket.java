/*
 * Stand-in for the Wosmart wristband SDK's blood-pressure item: one reading of the band, a device
 * that isn't rebuilt here.
 */
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerBpItemPacket {
    private final int mHighValue;
    private final int mLowValue;
    private final int mValue;

    /**
     * @param highValue systolic pressure
     * @param lowValue  diastolic pressure
     * @param value     the pulse the band measured with it
     */
    public ApplicationLayerBpItemPacket(int highValue, int lowValue, int value) {
        this.mHighValue = highValue;
        this.mLowValue = lowValue;
        this.mValue = value;
    }

    public int getmHighValue() {
        return mHighValue;
    }

    public int getmLowValue() {
        return mLowValue;
    }

    public int getmValue() {
        return mValue;
    }
}
