/*
 * Holds one list of PlayerList entries behind a getter and setter, and unlike most sibling
 * wrappers it does not extend BaseBean.
 */
package com.belbetia.healthysports.goodsleep.bean.meditation;

import com.belbetia.healthysports.goodsleep.player.PlayerList;

import java.util.List;

public class MeditationHomeMusicBean {
    private List<PlayerList> data;

    public List<PlayerList> getData() {
        return data;
    }

    public void setData(List<PlayerList> data) {
        this.data = data;
    }
}
