package com.belbetia.healthysports.goodsleep.bean;

/**
 * Reply of the profile update; only the BaseBean fields are carried.
 */
public class PersonalData extends BaseBean {
}
