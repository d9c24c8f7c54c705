/*
 * Stand-in for the Wosmart wristband SDK's stored heart-rate reading. The band is a device that
 * isn't rebuilt here; its readings are kept by GlobalGreenDAO's stand-in.
 */
package com.wosmart.ukprotocollibary.model.hrp;

import java.util.Date;

public class HrpData {
    private final int value;
    private final Date date;

    public HrpData(int value, Date date) {
        this.value = value;
        this.date = date;
    }

    public int getValue() {
        return value;
    }

    public Date getDate() {
        return date;
    }
}
