package com.belbetia.healthysports.goodsleep.bean;

import org.litepal.crud.DataSupport;

/**
 * A paired BLE device kept in the LitePal table, so it can be listed again as a device paired
 * before. icon is a local image resource. It is also read from the robot device asset.
 */
public class BleData extends DataSupport {
    private String address;
    private String name;
    private int icon;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
