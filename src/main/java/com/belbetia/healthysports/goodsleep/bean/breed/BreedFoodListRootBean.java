/*
 * Wraps a single BreedFoodListBean as its data field on top of BaseBean; data is null until
 * setData is called.
 */
package com.belbetia.healthysports.goodsleep.bean.breed;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class BreedFoodListRootBean extends BaseBean {
	private BreedFoodListBean data;

	public BreedFoodListBean getData() {
		return data;
	}

	public void setData(BreedFoodListBean data) {
		this.data = data;
	}

}
