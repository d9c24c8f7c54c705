package com.belbetia.healthysports.goodsleep.bean;

/**
 * Alipay reply of initiate_pay: data is the signed order string handed to the Alipay SDK as it is.
 */
public class AlipayBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
