package com.belbetia.healthysports.goodsleep.bean.sleepy;

import java.io.Serializable;

/**
 * One specification of a product. status 1 marks the default, visible one; the prices and
 * integral are text as received. select marks the specification picked on screen and is set on
 * the client only. Serializable because BleDeviceData, which holds it, is an Intent extra.
 */
public class GoodAttribute implements Serializable {
    private String content;
    private String attribute_ids;
    private String shop_price;
    private String market_price;
    private String integral;
    private int status;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttribute_ids() {
        return attribute_ids;
    }

    public void setAttribute_ids(String attribute_ids) {
        this.attribute_ids = attribute_ids;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
