/*
 * Stand-in for the Wosmart wristband SDK's sleep item: one stretch of sleep the band (a device that
 * isn't rebuilt here) recorded.
 */
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerSleepItemPacket {
    private final int minutes;
    private final int mode;

    /**
     * @param minutes minute of the day the stretch starts at
     * @param mode    the kind of sleep
     */
    public ApplicationLayerSleepItemPacket(int minutes, int mode) {
        this.minutes = minutes;
        this.mode = mode;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getMode() {
        return mode;
    }
}
