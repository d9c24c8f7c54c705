/*
 * Plain data holder for one test paper with no logic in its accessors.
 */
package com.belbetia.healthysports.goodsleep.bean.psy;

/**
 * One test paper. pay is the price text shown ("已购买" once bought) and is set on the client.
 */
public class PsychologicalTestData {
    private int id;
    private String title;
    private String desc;
    private String cover_picture;
    /**
     * An int count; a key missing from the received data leaves it 0.
     */
    private int test_count;
    /**
     * Text rather than a number, so comparing it with a price means comparing strings; the bought
     * label replaces the price text in this same field.
     */
    private String pay;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getCover_picture() {
        return cover_picture;
    }

    public void setCover_picture(String cover_picture) {
        this.cover_picture = cover_picture;
    }

    public int getTest_count() {
        return test_count;
    }

    public void setTest_count(int test_count) {
        this.test_count = test_count;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
