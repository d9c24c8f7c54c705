package com.belbetia.healthysports.goodsleep.bean;

/**
 * Wraps the created order under data beside the BaseBean fields.
 */
public class OrderBean extends BaseBean {
    private OrderData data;

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }
}
