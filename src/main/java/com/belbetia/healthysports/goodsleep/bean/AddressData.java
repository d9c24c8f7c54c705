package com.belbetia.healthysports.goodsleep.bean;

/**
 * One region: level 1 is a province, 2 a city and 3 a district; id is the parent_id of the next
 * level down.
 */
public class AddressData {
    private int id;
    private String name;
    private int level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
