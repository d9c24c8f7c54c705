/*
 * Wraps one BleDeviceData object as the data field of a BaseBean, through a plain getter and
 * setter.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;
import com.belbetia.healthysports.goodsleep.bean.BleDeviceData;

public class GoodBean extends BaseBean{
    private BleDeviceData data;

    public BleDeviceData getData() {
        return data;
    }

    public void setData(BleDeviceData data) {
        this.data = data;
    }
}
