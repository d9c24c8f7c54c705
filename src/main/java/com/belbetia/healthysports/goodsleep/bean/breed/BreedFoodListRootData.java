package com.belbetia.healthysports.goodsleep.bean.breed;

import java.io.Serializable;
import java.util.List;

/**
 * One food with its eat tags, one tag per stage. Serializable because it is handed to the detail
 * screen as an Intent extra.
 */
public class BreedFoodListRootData implements Serializable {
	private String name;
	private String cover_img;
	private List<BreedFoodListData> tags;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCover_img() {
		return cover_img;
	}

	public void setCover_img(String cover_img) {
		this.cover_img = cover_img;
	}

	public List<BreedFoodListData> getTags() {
		return tags;
	}

	public void setTags(List<BreedFoodListData> tags) {
		this.tags = tags;
	}
}
