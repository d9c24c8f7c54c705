package com.belbetia.healthysports.goodsleep.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.belbetia.healthysports.goodsleep.impl.HttpCallBackListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具: downloads a picture and builds the share poster (picture + QR code + caption).
 */
public class BitmapUtils {

    /**
     * Downloads and decodes the picture at url on a worker thread. The listener is called on the
     * main thread: onFinish(bitmap, position) on success, onError otherwise.
     */
    public static void getImageBitmapUrl(final int position, final String url, final HttpCallBackListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    final Bitmap bitmap;
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    if (bitmap == null) {
                        throw new IOException("not a picture: " + url);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(bitmap, position);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Draws the QR code in the lower right corner of a copy of background, with the text in the
     * lower left beside it. The QR code takes a quarter of the background's width.
     */
    public static Bitmap combineBitmap(Bitmap background, Bitmap qrCode, String text) {
        int width = background.getWidth();
        int height = background.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);

        int margin = width / 20;
        int qrSize = width / 4;
        Rect qrRect = new Rect(width - margin - qrSize, height - margin - qrSize, width - margin, height - margin);
        if (qrCode != null) {
            canvas.drawBitmap(qrCode, null, qrRect, null);
        }

        if (text != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(width / 22f);
            canvas.drawText(text, margin, qrRect.centerY() + paint.getTextSize() / 2, paint);
        }
        return result;
    }
}
