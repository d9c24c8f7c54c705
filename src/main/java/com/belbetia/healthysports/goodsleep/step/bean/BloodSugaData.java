package com.belbetia.healthysports.goodsleep.step.bean;

/**
 * One day of the blood sugar chart: the value of the day named by today (yyyy-MM-dd);
 * create_time is in milliseconds.
 */
public class BloodSugaData {
    private String today;
    private int bloodSuga;
    private long create_time;

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public int getBloodSuga() {
        return bloodSuga;
    }

    public void setBloodSuga(int bloodSuga) {
        this.bloodSuga = bloodSuga;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
