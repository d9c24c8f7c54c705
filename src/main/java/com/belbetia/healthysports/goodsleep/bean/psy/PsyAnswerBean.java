/*
 * Wraps a single PsyAnswerData as the data field of a BaseBean.
 */
package com.belbetia.healthysports.goodsleep.bean.psy;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class PsyAnswerBean extends BaseBean {
    private PsyAnswerData data;

    public PsyAnswerData getData() {
        return data;
    }

    public void setData(PsyAnswerData data) {
        this.data = data;
    }

    /**
     * Shows data through its own toString, or prints data=null when no value was set.
     */
    @Override
    public String toString() {
        return "PsyAnswerBean{" +
                "data=" + data +
                '}';
    }
}
