package com.belbetia.healthysports.goodsleep.bean.meditation;

import com.belbetia.healthysports.goodsleep.player.PlayerList;

import java.util.List;

/**
 * One music category: its tracks under list and its sub-categories under _child. id is the cid
 * of the track list behind it; select marks the category picked on screen and is set on the
 * client only.
 */
public class MeditationMusicData {
    private int id;
    private String name;
    private String coverPicture;
    private List<PlayerList> list;
    private List<MeditationMusicData> _child;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public List<PlayerList> getList() {
        return list;
    }

    public void setList(List<PlayerList> list) {
        this.list = list;
    }

    public List<MeditationMusicData> get_child() {
        return _child;
    }

    public void set_child(List<MeditationMusicData> _child) {
        this._child = _child;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
