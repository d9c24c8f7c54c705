package com.belbetia.healthysports.goodsleep.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具: assets text, the app's picture directory and local pictures.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Reads a file from assets as UTF-8 text; returns "" when it cannot be read.
     */
    public static String getAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "getAssets " + fileName, e);
            return "";
        }
    }

    /**
     * Makes dirName under the app's external files directory (internal files when there is no
     * external storage) and returns its path ending with a separator, so callers can append a
     * file name directly.
     */
    public static String getDir(String dirName, Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Decodes a picture file; null when it is missing or not a picture.
     */
    public static Bitmap getLoacalBitmap(String path) {
        try (FileInputStream fis = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            Log.e(TAG, "getLoacalBitmap " + path, e);
            return null;
        }
    }
}
