/*
 * Holds a list of BreedInspectionBean items; unlike the BaseBean-based root classes beside it,
 * this class extends no base class.
 */
package com.belbetia.healthysports.goodsleep.bean.breed;

import java.util.List;

public class BreedInspectionRoot {
	private List<BreedInspectionBean> data;

	public List<BreedInspectionBean> getData() {
		return data;
	}

	public void setData(List<BreedInspectionBean> data) {
		this.data = data;
	}

}
