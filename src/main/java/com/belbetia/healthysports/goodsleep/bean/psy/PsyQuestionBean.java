/*
 * Wraps a list of PsyQuestionData as BaseBean data, and the setter stores the list reference
 * itself, so callers share it.
 */
package com.belbetia.healthysports.goodsleep.bean.psy;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

import java.util.List;

public class PsyQuestionBean extends BaseBean {
    private List<PsyQuestionData> data;

    public List<PsyQuestionData> getData() {
        return data;
    }

    public void setData(List<PsyQuestionData> data) {
        this.data = data;
    }
}
