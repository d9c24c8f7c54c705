package com.belbetia.healthysports.goodsleep.bean.breed;

/**
 * One food category of the grid; id is the cate_id of the food list behind it.
 */
public class BreedFoodData {
	private int id;
	private String name;
	private String icon;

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

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
