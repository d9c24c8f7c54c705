package com.belbetia.healthysports.goodsleep.player;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

import java.util.List;

/**
 * Reply of audio_list: the music categories under data beside the BaseBean fields.
 */
public class PlayerBean extends BaseBean {
    private List<PlayerData> data;

    public List<PlayerData> getData() {
        return data;
    }

    public void setData(List<PlayerData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PlayerBean{" +
                "data=" + data +
                '}';
    }
}
