/*
 * Carries one AI sport entry, an int image value plus name and data strings, each set and read
 * through plain accessors with no checks.
 */
package com.belbetia.healthysports.goodsleep.bean;

public class HealthAISportBean {
    /**
     * Defaults to 0 if never set, while the two strings default to null.
     */
    private int aiImg;
    private String aiName;
    private String aiData;

    public int getAiImg() {
        return aiImg;
    }

    public void setAiImg(int aiImg) {
        this.aiImg = aiImg;
    }

    public String getAiName() {
        return aiName;
    }

    public void setAiName(String aiName) {
        this.aiName = aiName;
    }

    public String getAiData() {
        return aiData;
    }

    public void setAiData(String aiData) {
        this.aiData = aiData;
    }
}
