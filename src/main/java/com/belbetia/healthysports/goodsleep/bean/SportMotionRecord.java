package com.belbetia.healthysports.goodsleep.bean;

import org.litepal.crud.DataSupport;

/**
 * One run, kept in the LitePal table or read from run_list. distance, speed and calorie are text
 * and parsed as numbers for display; start_time is in milliseconds. strat_point keeps the key
 * spelling of the server.
 */
public class SportMotionRecord extends DataSupport {
    private String strat_point;
    private String end_point;
    private String distance;
    private String speed;
    private String calorie;
    private long start_time;

    public String getStrat_point() {
        return strat_point;
    }

    public void setStrat_point(String strat_point) {
        this.strat_point = strat_point;
    }

    public String getEnd_point() {
        return end_point;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
}
