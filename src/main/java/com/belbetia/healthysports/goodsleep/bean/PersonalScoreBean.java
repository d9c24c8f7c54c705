/*
 * Holds one score card as an int image value and four strings (title, name, result and content),
 * each read and written through plain accessors.
 */
package com.belbetia.healthysports.goodsleep.bean;

public class PersonalScoreBean {
    /**
     * Defaults to 0 when never set, while the four strings default to null.
     */
    private int scoreImg;
    private String scoreTitle;
    private String scoreName;
    /**
     * The result is a String, so a numeric score must be formatted by the caller before
     * setScoreResult.
     */
    private String scoreResult;
    private String scoreContent;

    public int getScoreImg() {
        return scoreImg;
    }

    public void setScoreImg(int scoreImg) {
        this.scoreImg = scoreImg;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public String getScoreResult() {
        return scoreResult;
    }

    public void setScoreResult(String scoreResult) {
        this.scoreResult = scoreResult;
    }

    public String getScoreContent() {
        return scoreContent;
    }

    public void setScoreContent(String scoreContent) {
        this.scoreContent = scoreContent;
    }

    public String getScoreTitle() {
        return scoreTitle;
    }

    public void setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }
}
