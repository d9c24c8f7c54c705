package com.belbetia.healthysports.goodsleep.player;

import java.util.List;

/**
 * One music category with its tracks under list; select marks the category picked on screen and
 * is set on the client only.
 */
public class PlayerData {
    private String name;
    private List<PlayerList> list;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PlayerList> getList() {
        return list;
    }

    public void setList(List<PlayerList> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
