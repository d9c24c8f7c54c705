/*
 * Extends BaseBean with a list of HeartRateData records in data, and the list is null until
 * setData assigns it.
 */
package com.belbetia.healthysports.goodsleep.bean;

import com.belbetia.healthysports.goodsleep.step.bean.HeartRateData;

import java.util.List;

public class HealthDetailBean extends BaseBean {

    private List<HeartRateData> data;

    public List<HeartRateData> getData() {
        return data;
    }

    public void setData(List<HeartRateData> data) {
        this.data = data;
    }
}
