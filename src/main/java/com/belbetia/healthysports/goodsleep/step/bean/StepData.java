package com.belbetia.healthysports.goodsleep.step.bean;

import org.litepal.crud.DataSupport;

/**
 * The steps of one day, kept in the LitePal table or read from step_list. today is the day as
 * yyyy-MM-dd and create_time is in milliseconds.
 */
public class StepData extends DataSupport {
    private int step_count;
    private String today;
    private long create_time;

    public int getStep_count() {
        return step_count;
    }

    public void setStep_count(int step_count) {
        this.step_count = step_count;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
