package com.belbetia.healthysports.goodsleep.bean.breed;

import java.io.Serializable;
import java.util.List;

/**
 * One page of foods. Serializable because it is handed to the list screen as an Intent extra.
 */
public class BreedFoodListBean implements Serializable {
	private List<BreedFoodListRootData> data;
	private int last_page;

	public List<BreedFoodListRootData> getData() {
		return data;
	}

	public void setData(List<BreedFoodListRootData> data) {
		this.data = data;
	}

	public int getLast_page() {
		return last_page;
	}

	public void setLast_page(int last_page) {
		this.last_page = last_page;
	}
}
