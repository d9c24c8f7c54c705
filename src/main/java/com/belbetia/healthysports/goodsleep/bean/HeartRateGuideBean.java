/*
 * Pairs an int image value with a text string for one heart-rate guide item, where the image
 * defaults to 0 and the text to null.
 */
package com.belbetia.healthysports.goodsleep.bean;

public class HeartRateGuideBean {
    private int rateImg;
    private String reteContent;

    public int getRateImg() {
        return rateImg;
    }

    public void setRateImg(int rateImg) {
        this.rateImg = rateImg;
    }

    public String getReteContent() {
        return reteContent;
    }

    public void setReteContent(String reteContent) {
        this.reteContent = reteContent;
    }
}
