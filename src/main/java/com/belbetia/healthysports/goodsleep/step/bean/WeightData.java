package com.belbetia.healthysports.goodsleep.step.bean;

/**
 * One day of the weight chart: the weight of the day named by today (yyyy-MM-dd);
 * create_time is in milliseconds.
 */
public class WeightData {
    private String today;
    private int weight;
    private long create_time;

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
