package com.belbetia.healthysports.goodsleep.step.bean;

/**
 * One day of the sleep chart: the hours slept on the day named by today (yyyy-MM-dd);
 * create_time is in milliseconds. Not the same as bean.SleepData, the sleep music item.
 */
public class SleepData {
    private String today;
    private int sleepTime;
    private long create_time;

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
