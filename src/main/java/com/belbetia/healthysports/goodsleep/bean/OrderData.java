package com.belbetia.healthysports.goodsleep.bean;

/**
 * The order just created; order_id is sent on as order_ids to start the payment.
 */
public class OrderData {
    private int order_id;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
