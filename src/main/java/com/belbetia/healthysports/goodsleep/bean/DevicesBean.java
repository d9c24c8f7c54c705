package com.belbetia.healthysports.goodsleep.bean;

/**
 * One device tile. A positive img is a local image resource and wins over url.
 */
public class DevicesBean {
    private String title;
    private int img;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
