package com.belbetia.healthysports.goodsleep.bean.meditation;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;
import com.belbetia.healthysports.goodsleep.player.PlayerList;

import java.util.List;

/**
 * One page of tracks under data with the number of the last page; used as a reply of its own and
 * as the payload of PsyFmBean.
 */
public class MeditationCourseBean extends BaseBean {
    private List<PlayerList> data;
    private int last_page;

    public List<PlayerList> getData() {
        return data;
    }

    public void setData(List<PlayerList> data) {
        this.data = data;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    @Override
    public String toString() {
        return "MeditationCourseBean{" +
                "data=" + data +
                ", last_page=" + last_page +
                '}';
    }
}
