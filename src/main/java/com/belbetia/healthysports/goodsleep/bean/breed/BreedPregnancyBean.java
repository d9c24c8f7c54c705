/*
 * Plain holder of a BreedPregnancyData list that extends no base class; the list is stored and
 * returned as given.
 */
package com.belbetia.healthysports.goodsleep.bean.breed;

import java.util.List;

public class BreedPregnancyBean {

	private List<BreedPregnancyData> data;

	public List<BreedPregnancyData> getData() {
		return data;
	}

	public void setData(List<BreedPregnancyData> data) {
		this.data = data;
	}

}
