package com.belbetia.healthysports.goodsleep.step.bean;

/**
 * One day of the diet chart: the intake of the day named by today (yyyy-MM-dd); create_time
 * is in milliseconds.
 */
public class DietData {
    private String today;
    private int diet;
    private long create_time;

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public int getDiet() {
        return diet;
    }

    public void setDiet(int diet) {
        this.diet = diet;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
