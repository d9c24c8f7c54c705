package com.belbetia.healthysports.goodsleep.player;

import java.io.Serializable;

/**
 * One track. Serializable because it is handed between screens as an Intent extra and queued in
 * the music service. need_pay is 1 for a paid track and is_pay 1 once it is bought; money is the
 * price text. icon is a local image resource for the built-in tracks, icon_url and albumCover are
 * image URLs. select, playId (the position in the list being played) and the two durations
 * (milliseconds) are set on the client only.
 */
public class PlayerList implements Serializable {
    private int id;
    private String name;
    private String title;
    private String audio_url;
    private String icon_url;
    private String albumCover;
    private int icon;
    private int need_pay;
    private int is_pay;
    private String money;
    private int play_volume;
    private String time;
    private boolean select;
    private int playId;
    private int currentDuration;
    private int allDuration;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(int need_pay) {
        this.need_pay = need_pay;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getPlay_volume() {
        return play_volume;
    }

    public void setPlay_volume(int play_volume) {
        this.play_volume = play_volume;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getPlayId() {
        return playId;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }

    public int getAllDuration() {
        return allDuration;
    }

    public void setAllDuration(int allDuration) {
        this.allDuration = allDuration;
    }
}
