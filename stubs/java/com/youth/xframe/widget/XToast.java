/*
 * Stands in for the XFrame library (com.youth.xframe): coloured toasts.
 */
package com.youth.xframe.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.youth.xframe.XFrame;

/**
 * Shows an android.widget.Toast with the message on a coloured, rounded background, using the
 * application context. Callable from any thread; the toast is shown on the main thread.
 */
public class XToast {

    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");

    public static void error(String message) {
        custom(message, null, Color.WHITE, ERROR_COLOR, Toast.LENGTH_SHORT);
    }

    public static void success(String message) {
        custom(message, null, Color.WHITE, SUCCESS_COLOR, Toast.LENGTH_SHORT);
    }

    public static void warning(String message) {
        custom(message, null, Color.WHITE, WARNING_COLOR, Toast.LENGTH_SHORT);
    }

    public static void info(String message) {
        custom(message, null, Color.WHITE, INFO_COLOR, Toast.LENGTH_SHORT);
    }

    /**
     * icon may be null. duration is Toast.LENGTH_SHORT/LENGTH_LONG or a time in ms; anything
     * above 2000 ms gets the long toast.
     */
    public static void custom(final String message, final Drawable icon, final int textColor, final int backgroundColor, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(message, icon, textColor, backgroundColor, duration);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(message, icon, textColor, backgroundColor, duration);
                }
            });
        }
    }

    private static void show(String message, Drawable icon, int textColor, int backgroundColor, int duration) {
        Context context = XFrame.getContext();
        int length = duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, message, length);

        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(12 * density);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(20 * density);
        background.setColor(backgroundColor);
        layout.setBackground(background);
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(Math.round(20 * density), Math.round(20 * density));
            iconParams.rightMargin = Math.round(8 * density);
            layout.addView(iconView, iconParams);
        }
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layout.addView(textView);

        toast.setView(layout);
        toast.show();
    }
}
