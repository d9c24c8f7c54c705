/*
 * Holds a list of BreedFoodData items on top of BaseBean; the list stays null until setData stores
 * one.
 */
package com.belbetia.healthysports.goodsleep.bean.breed;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

import java.util.List;

public class BreedFoodBean extends BaseBean {
	private List<BreedFoodData> data;

	public List<BreedFoodData> getData() {
		return data;
	}

	public void setData(List<BreedFoodData> data) {
		this.data = data;
	}

	
	
}
