package com.belbetia.healthysports.goodsleep.player;

import java.io.Serializable;

/**
 * One video: where to play it from, its name and its cover picture. Serializable because it is
 * handed to the video screen as an Intent extra.
 */
public class VideoBean implements Serializable {
    private String videoUrl;
    private String videoName;
    private String imgUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
