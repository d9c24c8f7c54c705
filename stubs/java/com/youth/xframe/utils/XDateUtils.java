/*
 * Stands in for the XFrame library (com.youth.xframe): date formatting helpers.
 */
package com.youth.xframe.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Patterns are SimpleDateFormat patterns in the default time zone. Without one, dates read
 * "yyyy-MM-dd HH:mm:ss".
 */
public class XDateUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String date2String(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String getCurrentDate() {
        return getCurrentDate(DEFAULT_PATTERN);
    }

    public static String getCurrentDate(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDateToYMD() {
        return getCurrentDate("yyyy-MM-dd");
    }

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }
}
