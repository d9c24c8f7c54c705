/*
 * Wraps one SleepStoryData as the data field of a BaseBean, and it stays null until setData is
 * called.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class SleepStoryBean extends BaseBean {
    private SleepStoryData data;

    public SleepStoryData getData() {
        return data;
    }

    public void setData(SleepStoryData data) {
        this.data = data;
    }
}
