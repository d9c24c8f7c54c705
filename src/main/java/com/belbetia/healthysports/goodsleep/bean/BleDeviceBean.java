package com.belbetia.healthysports.goodsleep.bean;

import java.util.List;

/**
 * One page of goods under data; the list is null until set.
 */
public class BleDeviceBean {
    private List<BleDeviceData> data;

    public List<BleDeviceData> getData() {
        return data;
    }

    public void setData(List<BleDeviceData> data) {
        this.data = data;
    }
}
