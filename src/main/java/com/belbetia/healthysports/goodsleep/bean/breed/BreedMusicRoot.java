/*
 * Carries one BreedMusicBean as data on top of BaseBean; the getter returns null until setData
 * runs.
 */
package com.belbetia.healthysports.goodsleep.bean.breed;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class BreedMusicRoot extends BaseBean {
	private BreedMusicBean data;

	public BreedMusicBean getData() {
		return data;
	}

	public void setData(BreedMusicBean data) {
		this.data = data;
	}

}
