package com.belbetia.healthysports.goodsleep.bean.food;

/**
 * One ranking list of a tag; id is sent to foods_list to open the foods of that list.
 */
public class FoodMenuBean {
    private int id;
    private String name;
    private String img;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
