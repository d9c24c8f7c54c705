package com.belbetia.healthysports.goodsleep.step.bean;

/**
 * One day of the biochemistry chart: the health index of the day named by today
 * (yyyy-MM-dd); create_time is in milliseconds.
 */
public class BiochemistryData {
    private String today;
    private int healthIndex;
    private long create_time;

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public int getHealthIndex() {
        return healthIndex;
    }

    public void setHealthIndex(int healthIndex) {
        this.healthIndex = healthIndex;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
