/*
 * Extends BaseBean with one BleDeviceBean payload in data, which is null until setData runs.
 */
package com.belbetia.healthysports.goodsleep.bean;

public class BleDeviceRoot extends BaseBean{
    private BleDeviceBean data;

    public BleDeviceBean getData() {
        return data;
    }

    public void setData(BleDeviceBean data) {
        this.data = data;
    }
}
