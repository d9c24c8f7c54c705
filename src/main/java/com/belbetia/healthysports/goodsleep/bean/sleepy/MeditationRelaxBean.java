/*
 * Holds a list of MeditationMusicData, the same element type as MeditationMusicBean, but does not
 * extend BaseBean.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationMusicData;

import java.util.List;

public class MeditationRelaxBean {
    private List<MeditationMusicData> data;

    public List<MeditationMusicData> getData() {
        return data;
    }

    public void setData(List<MeditationMusicData> data) {
        this.data = data;
    }
}
