package com.belbetia.healthysports.goodsleep.impl;

/**
 * 播放状态回调, called by SleepMusicService at each change of its MediaPlayer.
 */
public interface ISleepMusicInterface {

    /** 准备完成 */
    void playPrepare();

    /** 播放完成 */
    void playComplete();

    /** 开始播放 */
    void playStart();

    /** 暂停后继续播放 */
    void playReplay();

    /** 暂停 */
    void playPause();

    /** 停止 */
    void playStop();
}
