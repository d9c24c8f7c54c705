/*
 * Wraps a list of BleData entries, which stays null until setBleData is called.
 */
package com.belbetia.healthysports.goodsleep.bean;

import java.util.List;

public class BleBean {
    private List<BleData> bleData;

    public List<BleData> getBleData() {
        return bleData;
    }

    public void setBleData(List<BleData> bleData) {
        this.bleData = bleData;
    }
}
