/*
 * Wraps a list of MeditationMusicData as the data field of a BaseBean, read and written through a
 * plain getter and setter.
 */
package com.belbetia.healthysports.goodsleep.bean.meditation;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

import java.util.List;

public class MeditationMusicBean extends BaseBean {
    private List<MeditationMusicData> data;

    public List<MeditationMusicData> getData() {
        return data;
    }

    public void setData(List<MeditationMusicData> data) {
        this.data = data;
    }

    /**
     * Prints the list through its own toString, so element output depends on MeditationMusicData,
     * and a null list prints as data=null.
     */
    @Override
    public String toString() {
        return "MeditationMusicBean{" +
                "data=" + data +
                '}';
    }
}
