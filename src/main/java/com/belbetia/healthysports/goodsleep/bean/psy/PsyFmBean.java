/*
 * Carries a MeditationCourseBean from the meditation package as its BaseBean data, so this psy
 * wrapper reuses the meditation type.
 */
package com.belbetia.healthysports.goodsleep.bean.psy;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationCourseBean;

public class PsyFmBean extends BaseBean {
    private MeditationCourseBean data;

    public MeditationCourseBean getData() {
        return data;
    }

    public void setData(MeditationCourseBean data) {
        this.data = data;
    }
}
