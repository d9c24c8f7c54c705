/*
 * Carries one saved delivery address as plain fields, each with a getter and setter that neither
 * check nor convert anything, so a value read back is exactly the one last set, and an unset
 * String field reads null.
 */
package com.belbetia.healthysports.goodsleep.bean;

import java.io.Serializable;

/**
 * One saved delivery address. Serializable because it is handed between screens as an Intent
 * extra. province, city and district hold the region names, the *_id fields their ids; isDefault
 * is 1 for the default address and 0 otherwise.
 */
public class AddressListData implements Serializable {
    /**
     * An int that reads 0 until set, so an address not yet given an id holds 0.
     */
    private int id;
    private String consignee;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Kept as an int rather than a boolean, so callers test it against 1; a new object reads 0 and
     * so counts as not the default until it is set.
     */
    private int isDefault;
    /**
     * Each region id reads 0 until set, while the matching name field stays null, so the id and
     * name of a region can disagree if only one of them is filled.
     */
    private int province_id;
    private int city_id;
    private int district_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }
}
