/*
 * Wraps one SleepKnowledgeBean as the data field of a BaseBean, with a plain getter and setter.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class SleepKnowledgeRoot extends BaseBean {
    private SleepKnowledgeBean data;

    public SleepKnowledgeBean getData() {
        return data;
    }

    public void setData(SleepKnowledgeBean data) {
        this.data = data;
    }
}
