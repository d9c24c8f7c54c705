package com.belbetia.healthysports.goodsleep.step.bean;

/**
 * One day of health_list (heart rate, blood pressure or sleep, by the type asked for). The values
 * are text as sent and are parsed as numbers for the charts; date is yyyy-MM-dd.
 */
public class HeartRateData {
    private String max;
    private String min;
    private String average;
    private String total;
    private String date;

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
