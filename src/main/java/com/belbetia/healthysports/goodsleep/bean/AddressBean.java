package com.belbetia.healthysports.goodsleep.bean;

import java.util.List;

/**
 * Wraps the region list (provinces, cities or districts of one level) under data.
 */
public class AddressBean extends BaseBean {
    private List<AddressData> data;

    public List<AddressData> getData() {
        return data;
    }

    public void setData(List<AddressData> data) {
        this.data = data;
    }
}
