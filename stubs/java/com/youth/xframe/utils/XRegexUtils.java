/*
 * Stands in for the XFrame library (com.youth.xframe): input checks.
 */
package com.youth.xframe.utils;

import java.util.regex.Pattern;

public class XRegexUtils {

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * Keeps the first and last four characters of a card number and masks the rest with '*'.
     * Numbers of eight characters or fewer are returned unchanged, and null stays null.
     */
    public static String cardIdHide(String cardId) {
        if (cardId == null || cardId.length() <= 8) {
            return cardId;
        }
        StringBuilder builder = new StringBuilder(cardId.substring(0, 4));
        for (int i = 4; i < cardId.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(cardId.substring(cardId.length() - 4)).toString();
    }
}
