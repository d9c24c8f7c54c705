/*
 * Serializable holder of one inspection entry made only of String fields, so the whole object can
 * go through Java serialization without extra work. Apart from inspection and week, the fields
 * come in six pairs, each made of a label field and a matching _content field: purpose, ready,
 * routine_inspection, special_inspection, focus and precautions. Every getter returns its field as
 * stored, and every setter replaces it without checks, so null and empty strings are kept exactly
 * as given.
 */
package com.belbetia.healthysports.goodsleep.bean.breed;

import java.io.Serializable;

public class BreedInspectionData implements Serializable{
	/**
	 * inspection and week are the only fields without a matching _content partner.
	 */
	private String inspection;
	private String week;
	/**
	 * Each field in a pair is set on its own, and nothing keeps a label and its _content in step,
	 * so one can be null while the other is filled.
	 */
	private String purpose;
	private String purpose_content;
	private String ready;
	private String ready_content;
	private String routine_inspection;
	private String routine_inspection_content;
	private String special_inspection;
	private String special_inspection_content;
	private String focus;
	private String focus_content;
	private String precautions;
	private String precautions_content;

	/**
	 * Accessor names keep the underscore spelling of the fields, so JavaBeans-style introspection
	 * derives property names such as purpose_content and routine_inspection.
	 */
	public String getInspection() {
		return inspection;
	}

	public void setInspection(String inspection) {
		this.inspection = inspection;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getPurpose_content() {
		return purpose_content;
	}

	public void setPurpose_content(String purpose_content) {
		this.purpose_content = purpose_content;
	}

	public String getReady() {
		return ready;
	}

	public void setReady(String ready) {
		this.ready = ready;
	}

	public String getReady_content() {
		return ready_content;
	}

	public void setReady_content(String ready_content) {
		this.ready_content = ready_content;
	}

	public String getRoutine_inspection() {
		return routine_inspection;
	}

	public void setRoutine_inspection(String routine_inspection) {
		this.routine_inspection = routine_inspection;
	}

	public String getRoutine_inspection_content() {
		return routine_inspection_content;
	}

	public void setRoutine_inspection_content(String routine_inspection_content) {
		this.routine_inspection_content = routine_inspection_content;
	}

	public String getSpecial_inspection() {
		return special_inspection;
	}

	public void setSpecial_inspection(String special_inspection) {
		this.special_inspection = special_inspection;
	}

	public String getSpecial_inspection_content() {
		return special_inspection_content;
	}

	public void setSpecial_inspection_content(String special_inspection_content) {
		this.special_inspection_content = special_inspection_content;
	}

	public String getFocus() {
		return focus;
	}

	public void setFocus(String focus) {
		this.focus = focus;
	}

	public String getFocus_content() {
		return focus_content;
	}

	public void setFocus_content(String focus_content) {
		this.focus_content = focus_content;
	}

	public String getPrecautions() {
		return precautions;
	}

	public void setPrecautions(String precautions) {
		this.precautions = precautions;
	}

	public String getPrecautions_content() {
		return precautions_content;
	}

	public void setPrecautions_content(String precautions_content) {
		this.precautions_content = precautions_content;
	}

}
