package com.belbetia.healthysports.goodsleep.bean.psy;

/**
 * One test category; id is the cate_id of the papers listed under its tab.
 */
public class PsyPaperTitleData {
    private int id;
    private String name;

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
}
