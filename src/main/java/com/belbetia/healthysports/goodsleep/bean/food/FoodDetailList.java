package com.belbetia.healthysports.goodsleep.bean.food;

import java.io.Serializable;

/**
 * One line of the rank list of a food: the list name and the place of the food in it.
 * Serializable because it travels inside FoodDetailData as an Intent extra.
 */
public class FoodDetailList implements Serializable {
    private String name;
    private int rank;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
