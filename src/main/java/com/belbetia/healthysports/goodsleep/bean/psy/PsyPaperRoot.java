/*
 * Wraps one PsyPaperBean as the data field of a BaseBean, with a plain getter and setter.
 */
package com.belbetia.healthysports.goodsleep.bean.psy;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class PsyPaperRoot extends BaseBean {
    private PsyPaperBean data;

    public PsyPaperBean getData() {
        return data;
    }

    public void setData(PsyPaperBean data) {
        this.data = data;
    }
}
