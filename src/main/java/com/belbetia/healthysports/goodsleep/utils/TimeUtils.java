package com.belbetia.healthysports.goodsleep.utils;

import java.util.Locale;

/**
 * 播放时长格式化
 */
public class TimeUtils {

    /**
     * Milliseconds to "mm:ss"; minutes are not wrapped into hours, e.g. 3725000 gives "62:05".
     */
    public static String formatTime(long time) {
        long seconds = time / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
