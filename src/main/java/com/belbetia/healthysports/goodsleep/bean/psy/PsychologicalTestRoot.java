/*
 * Wraps one PsychologicalTestBean as the data field of a BaseBean.
 */
package com.belbetia.healthysports.goodsleep.bean.psy;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class PsychologicalTestRoot extends BaseBean {

    private PsychologicalTestBean data;

    public PsychologicalTestBean getData() {
        return data;
    }

    public void setData(PsychologicalTestBean data) {
        this.data = data;
    }

    /**
     * Prints data through PsychologicalTestBean's toString, or data=null when no value was set.
     */
    @Override
    public String toString() {
        return "PsychologicalTestRoot{" +
                "data=" + data +
                '}';
    }
}
