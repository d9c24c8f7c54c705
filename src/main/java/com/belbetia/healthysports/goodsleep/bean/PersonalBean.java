/*
 * Holds display values for one personal-info row: an int image value, an optional Bitmap, two text
 * labels and an avatar string. Each has a getter and a setter with no checks.
 */
package com.belbetia.healthysports.goodsleep.bean;

import android.graphics.Bitmap;

public class PersonalBean {
    private int leftPersonImg;
    /**
     * The setter stores the Bitmap reference it receives, so the image stays in memory as long as
     * this bean is reachable.
     */
    private Bitmap userBitmap;

    public Bitmap getUserBitmap() {
        return userBitmap;
    }

    public void setUserBitmap(Bitmap userBitmap) {
        this.userBitmap = userBitmap;
    }

    public int getLeftPersonImg() {
        return leftPersonImg;
    }

    public void setLeftPersonImg(int leftPersonImg) {
        this.leftPersonImg = leftPersonImg;
    }

    private String personName;
    private String personRightName;

    /**
     * Spelled avater, so the accessors are getAvater and setAvater, and any mapping by property
     * name must use that spelling.
     */
    private String avater;

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonRightName() {
        return personRightName;
    }

    public void setPersonRightName(String personRightName) {
        this.personRightName = personRightName;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }
}
