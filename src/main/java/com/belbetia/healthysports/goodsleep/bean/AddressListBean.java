package com.belbetia.healthysports.goodsleep.bean;

import java.util.List;

/**
 * Wraps the user's saved delivery addresses under data.
 */
public class AddressListBean extends BaseBean {
    private List<AddressListData> data;

    public List<AddressListData> getData() {
        return data;
    }

    public void setData(List<AddressListData> data) {
        this.data = data;
    }
}
