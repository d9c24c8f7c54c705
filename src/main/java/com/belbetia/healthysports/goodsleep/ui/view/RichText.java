package com.belbetia.healthysports.goodsleep.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.io.InputStream;
import java.net.URL;

/**
 * 富文本: shows HTML text. Each <img> first takes no room; its picture is fetched from its URL on a
 * worker thread and then shown scaled to the width of the view.
 */
public class RichText extends AppCompatTextView {

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String text) {
        if (text == null) {
            setText("");
            return;
        }
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                UrlDrawable drawable = new UrlDrawable();
                loadImage(source, drawable);
                return drawable;
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        } else {
            setText(Html.fromHtml(text, imageGetter, null));
        }
    }

    private void loadImage(final String source, final UrlDrawable drawable) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(source).openStream()) {
                    final Drawable picture = new BitmapDrawable(getResources(), in);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            showImage(drawable, picture);
                        }
                    });
                } catch (Exception e) {
                    // The picture stays empty; the text is shown without it.
                }
            }
        }).start();
    }

    private void showImage(UrlDrawable drawable, Drawable picture) {
        int width = picture.getIntrinsicWidth();
        int height = picture.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (maxWidth > 0 && width > maxWidth) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        picture.setBounds(0, 0, width, height);
        drawable.picture = picture;
        drawable.setBounds(0, 0, width, height);
        // Setting the same text again lays the lines out anew with the picture's size.
        setText(getText());
    }

    /**
     * Stands in for a picture until it has been fetched.
     */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable picture;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (picture != null) {
                picture.draw(canvas);
            }
        }
    }
}
