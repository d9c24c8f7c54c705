package com.belbetia.healthysports.goodsleep.bean;

/**
 * One health tile. A positive healthItemBg is a local image resource and wins; otherwise icon is
 * loaded as a URL. A "#" in desc stands for a line break.
 */
public class HealthBean {
    private String title;
    private String desc;
    private String icon;
    private int healthItemBg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getHealthItemBg() {
        return healthItemBg;
    }

    public void setHealthItemBg(int healthItemBg) {
        this.healthItemBg = healthItemBg;
    }
}
