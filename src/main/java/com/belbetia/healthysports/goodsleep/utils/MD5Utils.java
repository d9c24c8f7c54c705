/*
 * Hashes a byte array with MD5 into lower-case hex text.
 */
package com.belbetia.healthysports.goodsleep.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Utils {

    /**
     * MD5 of the bytes as 32 lower-case hex characters.
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and padding to two digits turns byte -1 into "ff" and 10 into
                // "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Null comes back only when the platform has no MD5 provider.
            return null;
        }
    }
}
