/*
 * Wraps a list of BankcardCheckBean entries as BaseBean data; the list may be null or empty, and
 * nothing here checks either case.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

import java.util.List;

public class BankCardBean extends BaseBean {
    private List<BankcardCheckBean> data;

    public List<BankcardCheckBean> getData() {
        return data;
    }

    public void setData(List<BankcardCheckBean> data) {
        this.data = data;
    }
}
