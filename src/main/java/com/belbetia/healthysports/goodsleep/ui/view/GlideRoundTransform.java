/*
 * Glide applies transform to each decoded bitmap: it centre-crops to the requested size, then
 * draws the crop through a shader as a rounded rectangle onto a pooled bitmap of the same size.
 * The radius is fixed at construction from screen density. It is part of equality, the hash and
 * the disk cache key, so transforms with different radii never share cached results.
 */
package com.belbetia.healthysports.goodsleep.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角图片: centre-crops to the target size, then rounds the corners by 4dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.belbetia.healthysports.goodsleep.ui.view.GlideRoundTransform";

    private final float radius;

    public GlideRoundTransform(Context context) {
        // 4dp in pixels; at density 3 this is 12 pixels.
        radius = context.getResources().getDisplayMetrics().density * 4;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop has exactly the target size, so the rounded corners land on the visible edges.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Radii are compared exactly; on devices whose densities differ, the instances are
        // unequal.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is appended as text, for example the ID followed by 12.0 at density 3, which
        // matches the radius check in equals.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
