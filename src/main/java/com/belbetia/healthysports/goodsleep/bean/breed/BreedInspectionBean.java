package com.belbetia.healthysports.goodsleep.bean.breed;

/**
 * One row of the inspection table from the breed_inspection.json asset; data holds the details
 * shown on the next screen.
 */
public class BreedInspectionBean {
	private String name;
	private String content;
	private BreedInspectionData data;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public BreedInspectionData getData() {
		return data;
	}

	public void setData(BreedInspectionData data) {
		this.data = data;
	}
}
