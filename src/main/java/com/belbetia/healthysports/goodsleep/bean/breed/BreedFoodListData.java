/*
 * Serializable record of one food entry: integer food_id, species_id, type, age and age_type, plus
 * desc and species_name text. Every field is either an int or a String, so the whole object can go
 * through Java serialization as it is. Each getter returns its field as stored, and each setter
 * replaces it without any check.
 */
package com.belbetia.healthysports.goodsleep.bean.breed;

import java.io.Serializable;

public class BreedFoodListData implements Serializable {
	/**
	 * Nothing sets defaults or validates values, so an unset int field reads as 0 and an unset
	 * String as null.
	 */
	private int food_id;
	private int species_id;
	private int type;
	private int age;
	private int age_type;
	private String desc;
	private String species_name;

	public int getFood_id() {
		return food_id;
	}

	public void setFood_id(int food_id) {
		this.food_id = food_id;
	}

	public int getSpecies_id() {
		return species_id;
	}

	public void setSpecies_id(int species_id) {
		this.species_id = species_id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getAge_type() {
		return age_type;
	}

	public void setAge_type(int age_type) {
		this.age_type = age_type;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getSpecies_name() {
		return species_name;
	}

	public void setSpecies_name(String species_name) {
		this.species_name = species_name;
	}

}
