/*
 * Holds a list of BleCommandData entries behind a getter and setter, and the list stays null until
 * setBleCommandData assigns it.
 */
package com.belbetia.healthysports.goodsleep.bean;

import java.util.List;

public class BleCommandBean {
    private List<BleCommandData> bleCommandData;

    public List<BleCommandData> getBleCommandData() {
        return bleCommandData;
    }

    public void setBleCommandData(List<BleCommandData> bleCommandData) {
        this.bleCommandData = bleCommandData;
    }
}
