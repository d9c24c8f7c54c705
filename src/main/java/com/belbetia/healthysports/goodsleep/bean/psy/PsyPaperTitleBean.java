/*
 * Wraps a list of PsyPaperTitleData as the data field of a BaseBean, with a plain getter and
 * setter.
 */
package com.belbetia.healthysports.goodsleep.bean.psy;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

import java.util.List;

public class PsyPaperTitleBean extends BaseBean {
    private List<PsyPaperTitleData> data;

    public List<PsyPaperTitleData> getData() {
        return data;
    }

    public void setData(List<PsyPaperTitleData> data) {
        this.data = data;
    }

    /**
     * Relies on List.toString, which prints each element through its own toString, and a null list
     * shows as data=null.
     */
    @Override
    public String toString() {
        return "PsyPaperTitleBean{" +
                "data=" + data +
                '}';
    }
}
