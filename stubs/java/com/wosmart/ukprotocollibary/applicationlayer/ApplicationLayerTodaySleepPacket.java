/*
 * Stand-in for the Wosmart wristband SDK's today-sleep summary, sent by the band (a device that
 * isn't rebuilt here) when asked for today's sleep.
 */
package com.wosmart.ukprotocollibary.applicationlayer;

/**
 * Holds today's sleep totals as plain settable ints, each zero until set; toString shows only
 * deepSleep, lightSleep, fallSleep and wakeNum, leaving out the numbered 2 and 3 fields.
 */
public class ApplicationLayerTodaySleepPacket {
    private int deepSleep;
    private int deepSleep2;
    private int deepSleep3;
    private int lightSleep;
    private int lightSleep2;
    private int lightSleep3;
    private int fallSleep;
    private int wakeNum;

    public int getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public int getDeepSleep2() {
        return deepSleep2;
    }

    public void setDeepSleep2(int deepSleep2) {
        this.deepSleep2 = deepSleep2;
    }

    public int getDeepSleep3() {
        return deepSleep3;
    }

    public void setDeepSleep3(int deepSleep3) {
        this.deepSleep3 = deepSleep3;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }

    public int getLightSleep2() {
        return lightSleep2;
    }

    public void setLightSleep2(int lightSleep2) {
        this.lightSleep2 = lightSleep2;
    }

    public int getLightSleep3() {
        return lightSleep3;
    }

    public void setLightSleep3(int lightSleep3) {
        this.lightSleep3 = lightSleep3;
    }

    public int getFallSleep() {
        return fallSleep;
    }

    public void setFallSleep(int fallSleep) {
        this.fallSleep = fallSleep;
    }

    public int getWakeNum() {
        return wakeNum;
    }

    public void setWakeNum(int wakeNum) {
        this.wakeNum = wakeNum;
    }

    @Override
    public String toString() {
        return "ApplicationLayerTodaySleepPacket{deepSleep=" + deepSleep + ", lightSleep=" + lightSleep
                + ", fallSleep=" + fallSleep + ", wakeNum=" + wakeNum + "}";
    }
}
