/*
 * Wraps one MoneyRecordBean as the data field of a BaseBean, with a plain getter and setter.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class MoneyRecordRoot extends BaseBean {
    private MoneyRecordBean data;

    public MoneyRecordBean getData() {
        return data;
    }

    public void setData(MoneyRecordBean data) {
        this.data = data;
    }
}
