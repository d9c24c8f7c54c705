package com.belbetia.healthysports.goodsleep.bean.food;

import java.io.Serializable;
import java.util.List;

/**
 * Nutrition details of one food. Serializable because it is handed to the detail screen as an
 * Intent extra. level 0 is a green-light food, any other a yellow-light one. The nutrient values
 * are text in grams per 100 g and are parsed as numbers for the share bars.
 */
public class FoodDetailData implements Serializable {
    private String name;
    private int level;
    private String subtitle;
    private String calories;
    private String protein;
    private String fat;
    private String carbohydrates;
    private String foodRank;
    private String cateName;
    private String img;
    private List<FoodDetailList> rankList;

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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getFat() {
        return fat;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public String getCarbohydrates() {
        return carbohydrates;
    }

    public void setCarbohydrates(String carbohydrates) {
        this.carbohydrates = carbohydrates;
    }

    public String getFoodRank() {
        return foodRank;
    }

    public void setFoodRank(String foodRank) {
        this.foodRank = foodRank;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<FoodDetailList> getRankList() {
        return rankList;
    }

    public void setRankList(List<FoodDetailList> rankList) {
        this.rankList = rankList;
    }
}
