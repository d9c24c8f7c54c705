/*
 * Stores one blood pressure reading as three ints and a timestamp; LitePal saves and loads these
 * fields through the DataSupport base class.
 */
package com.belbetia.healthysports.goodsleep.bean;

import org.litepal.crud.DataSupport;

/**
 * One blood pressure reading kept in the LitePal table; time is in milliseconds.
 */
public class BpData extends DataSupport {
    private int high;
    private int low;
    private int average;
    /**
     * A long, because a millisecond time is far beyond the int range.
     */
    private long time;

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public int getLow() {
        return low;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
