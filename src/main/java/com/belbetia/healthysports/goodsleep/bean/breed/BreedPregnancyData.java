package com.belbetia.healthysports.goodsleep.bean.breed;

/**
 * One diet tip from the breed_diet.json asset; icon_url is the picture opened on tap.
 */
public class BreedPregnancyData {
	private String name;
	private String tips;
	private String icon_url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}
}
