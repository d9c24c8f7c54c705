package com.belbetia.healthysports.goodsleep.bean;

import java.util.List;

/**
 * Wraps the health tiles under data beside the BaseBean fields.
 */
public class HealthData extends BaseBean {
    private List<HealthBean> data;

    public List<HealthBean> getData() {
        return data;
    }

    public void setData(List<HealthBean> data) {
        this.data = data;
    }
}
