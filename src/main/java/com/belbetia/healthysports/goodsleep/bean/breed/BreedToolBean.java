package com.belbetia.healthysports.goodsleep.bean.breed;

/**
 * One tool tile of the home grid; img is a local image resource.
 */
public class BreedToolBean {
	private String name;
	private int img;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getImg() {
		return img;
	}

	public void setImg(int img) {
		this.img = img;
	}
}
