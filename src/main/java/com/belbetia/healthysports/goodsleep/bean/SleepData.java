/*
 * Describes one sleep-sound item with two int values for background and music, a play flag, a
 * name, a URL and a data string. Each has a plain getter and setter.
 */
package com.belbetia.healthysports.goodsleep.bean;

public class SleepData {
    private int sleepBg;
    private int sleepMusic;
    /**
     * Starts false, and the boolean accessors are isPlay and setPlay.
     */
    private boolean isPlay;
    private String sleepName;

    private String url;

    private String data;


    public int getSleepBg() {
        return sleepBg;
    }

    public void setSleepBg(int sleepBg) {
        this.sleepBg = sleepBg;
    }

    public int getSleepMusic() {
        return sleepMusic;
    }

    public void setSleepMusic(int sleepMusic) {
        this.sleepMusic = sleepMusic;
    }

    public String getSleepName() {
        return sleepName;
    }

    public void setSleepName(String sleepName) {
        this.sleepName = sleepName;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Prints only sleepBg, sleepMusic, isPlay and sleepName, leaving url and data out of logs. For
     * example, sleepBg=5, sleepMusic=7, isPlay=true and sleepName "Rain" give SleepData{sleepBg=5,
     * sleepMusic=7, isPlay=true, sleepName='Rain'}.
     */
    @Override
    public String toString() {
        return "SleepData{" +
                "sleepBg=" + sleepBg +
                ", sleepMusic=" + sleepMusic +
                ", isPlay=" + isPlay +
                ", sleepName='" + sleepName + '\'' +
                '}';
    }
}
