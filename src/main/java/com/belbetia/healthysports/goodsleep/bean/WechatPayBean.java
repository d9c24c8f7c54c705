package com.belbetia.healthysports.goodsleep.bean;

/**
 * WeChat reply of initiate_pay: the pay parameters sit under data.
 */
public class WechatPayBean extends BaseBean {
    private WechatPayData data;

    public WechatPayData getData() {
        return data;
    }

    public void setData(WechatPayData data) {
        this.data = data;
    }
}
