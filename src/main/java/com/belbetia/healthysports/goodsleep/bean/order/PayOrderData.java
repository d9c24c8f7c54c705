/*
 * Plain data holder for one order: scalar fields for status, amount and shipping, plus the nested
 * Goods list of its items; every accessor just reads or writes its field.
 */
package com.belbetia.healthysports.goodsleep.bean.order;

import java.util.List;

/**
 * One order of the order list. failure_time and create_time are in seconds; pay_status is 1 when
 * paid, order_status 1 when confirmed and shipping_status 2 when shipped. total_amount is the
 * price text as received.
 */
public class PayOrderData {
    /**
     * Numeric id of the order, separate from the order_sn string; a key missing from the received
     * data leaves it 0.
     */
    private int order_id;
    private String order_sn;
    /**
     * The three status codes are independent ints, so an order can be paid yet unshipped; each
     * defaults to 0 when its key is absent, which matches none of the values the class comment
     * names.
     */
    private int order_status;
    private int pay_status;
    private int shipping_status;
    /**
     * A String, not a number: parse it, for example with BigDecimal, before any arithmetic, so
     * that amounts such as 0.1 plus 0.2 add to exactly 0.3.
     */
    private String total_amount;
    private int total_num;
    private String shipping_code;
    private String shipping_coding;
    /**
     * Both times are long seconds; multiply by 1000L for millisecond APIs, so 60 seconds becomes
     * 60000.
     */
    private long failure_time;
    private long create_time;
    /**
     * May be null as well as empty, so check both before reading its items.
     */
    private List<Goods> goods;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(int shipping_status) {
        this.shipping_status = shipping_status;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public String getShipping_coding() {
        return shipping_coding;
    }

    public void setShipping_coding(String shipping_coding) {
        this.shipping_coding = shipping_coding;
    }

    public long getFailure_time() {
        return failure_time;
    }

    public void setFailure_time(long failure_time) {
        this.failure_time = failure_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    /**
     * One item of an order; only its picture and name are shown.
     */
    public static class Goods {
        private String goods_img;
        private String goods_name;

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }
}
