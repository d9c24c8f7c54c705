package com.belbetia.healthysports.goodsleep.bean.food;

import java.io.Serializable;

/**
 * One food of a ranking list. Serializable because it travels inside FoodListBean as an Intent
 * extra; calories is kept as the text received.
 */
public class FoodListData implements Serializable {
    private int id;
    private String name;
    private String calories;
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

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
