package com.belbetia.healthysports.goodsleep.utils;

import android.util.Base64;

/**
 * Base64 编码
 */
public class Base64Utils {

    /**
     * @param flags android.util.Base64 flags, e.g. Base64.NO_WRAP
     */
    public static String encodeToString(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
