package com.belbetia.healthysports.goodsleep.bean.meditation;

import com.belbetia.healthysports.goodsleep.player.VideoBean;

import java.util.List;

/**
 * The meditation videos read from the meditation_video.json asset, under data.
 */
public class MeditationVideoBean {
    private List<VideoBean> data;

    public List<VideoBean> getData() {
        return data;
    }

    public void setData(List<VideoBean> data) {
        this.data = data;
    }
}
