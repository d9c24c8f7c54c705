/*
 * Stands in for the XFrame library (com.youth.xframe): app information.
 */
package com.youth.xframe.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.youth.xframe.XFrame;

public class XAppUtils {

    /**
     * This app's package info, read through the application context; null if it cannot be read.
     */
    public static PackageInfo getPackageInfo() {
        return getPackageInfo(XFrame.getContext());
    }

    /**
     * versionName from the app's package info, or "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
