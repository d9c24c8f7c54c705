package com.belbetia.healthysports.goodsleep.bean;

/**
 * One dish guess of the dish recognition reply. calorie is kept as the text received and is only
 * meaningful when has_calorie is true.
 */
public class DietResultData {
    private String name;
    private String calorie;
    private boolean has_calorie;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public boolean isHas_calorie() {
        return has_calorie;
    }

    public void setHas_calorie(boolean has_calorie) {
        this.has_calorie = has_calorie;
    }
}
