/*
 * Each field except HEALTH_DIET_ANALYSIS repeats an AppConfig field with the same name and value.
 * The copies are independent, so an edit in one class must be repeated in the other.
 */
package com.belbetia.healthysports.goodsleep.config;

public class HealthConfig {
    public static final String ACTION_DURECTION = "com.gz.tfw.healthysports.ACTION.DURECTION";
    public static final String ACTION_NAME = "com.gz.tfw.healthysports.ACTION.NAME";
    public static final String PLAY_MODE = "PLAY_MODE";
    public static final String USER_TOKEN = "USER_TOKEN";

    public static final String PARAMS = "params";
    public static final String VIDEO = "video";
    public static final String IDS = "id";


    //播放暂停
    public static final String ACTION_PAUSE = "com.gz.tfw.healthysports.ACTION.PAUSE";

    //刷新播放界面
    public static final String ACTION_STOP = "com.gz.tfw.healthysports.ACTION.STOP";

    public static final String ACTION_PLAY_NOTIFY = "com.gz.tfw.healthysports.ACTION.PLAY.NOTIFY";

    public static final String ACTION_PLAY_BUFFER = "com.gz.tfw.healthysports.ACTION.PLAY_BUFFER";

    /**
     * Begins with the whole ACTION_DURECTION value, so a startsWith check on that constant matches
     * this one as well.
     */
    public static final String ACTION_PLAY_TIME = "com.gz.tfw.healthysports.ACTION.DURECTION.TIME";

    public static final String ACTION_PLAY_POS = "com.gz.tfw.healthysports.ACTION.PLAY_POS";

    /**
     * Its value is a prefix of ACTION_PLAY_POS, ACTION_PLAY_BUFFER and ACTION_PLAY_NOTIFY, so a
     * startsWith check on it accepts those three too, while equals() keeps them apart.
     */
    public static final String ACTION_PLAY = "com.gz.tfw.healthysports.ACTION.PLAY";

    public static final String HEALTH_DIET_ANALYSIS = "HEALTH_DIET_ANALYSIS";


    public static final String DEVICES_V100S = "V100S";

    public static final String DEVICES_GT1 = "GT1";

}
