package com.belbetia.healthysports.goodsleep.bean;

/**
 * One banner page. A positive bannerImg is a local image resource and wins; otherwise url is
 * loaded as the image.
 */
public class BannerBean {
    private int id;
    private String url;
    private String title;
    private int bannerImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(int bannerImg) {
        this.bannerImg = bannerImg;
    }
}
