/*
 * Extends BaseBean with a list of PlayerList entries in data, which stays null until setData
 * assigns it.
 */
package com.belbetia.healthysports.goodsleep.bean;

import com.belbetia.healthysports.goodsleep.player.PlayerList;

import java.util.List;

public class MeditationData extends BaseBean {
    private List<PlayerList> data;

    public List<PlayerList> getData() {
        return data;
    }

    public void setData(List<PlayerList> data) {
        this.data = data;
    }
}
