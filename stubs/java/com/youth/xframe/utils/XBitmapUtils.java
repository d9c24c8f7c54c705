/*
 * Stands in for the XFrame library (com.youth.xframe): bitmap helper.
 */
package com.youth.xframe.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class XBitmapUtils {

    /**
     * The bitmap as JPEG bytes at full quality; null for a null bitmap.
     */
    public static byte[] getBytesFromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
