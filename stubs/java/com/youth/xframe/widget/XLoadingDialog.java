/*
 * Stands in for the XFrame library (com.youth.xframe): the loading dialog.
 */
package com.youth.xframe.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One progress dialog per context: with(context) returns the same instance until dismiss, so a
 * later with(context).dismiss() closes the dialog an earlier with(context)...show() opened. The
 * setters are chainable and take effect on show. A null or finished activity shows nothing.
 */
public class XLoadingDialog {

    private static final Map<Context, XLoadingDialog> DIALOGS = new WeakHashMap<>();

    private final WeakReference<Context> contextRef;
    private Dialog dialog;
    private LinearLayout box;
    private ProgressBar progressBar;
    private TextView messageView;

    private String message = "加载中...";
    private boolean canceled = true;
    private int orientation = LinearLayout.HORIZONTAL;
    private int backgroundColor = Color.WHITE;
    private int messageColor = Color.parseColor("#333333");

    private XLoadingDialog(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static synchronized XLoadingDialog with(Context context) {
        XLoadingDialog loadingDialog = DIALOGS.get(context);
        if (loadingDialog == null) {
            loadingDialog = new XLoadingDialog(context);
            DIALOGS.put(context, loadingDialog);
        }
        return loadingDialog;
    }

    public XLoadingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Whether the back key may close the dialog.
     */
    public XLoadingDialog setCanceled(boolean canceled) {
        this.canceled = canceled;
        return this;
    }

    /**
     * LinearLayout.HORIZONTAL puts the message beside the spinner, VERTICAL below it.
     */
    public XLoadingDialog setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public XLoadingDialog setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public XLoadingDialog setMessageColor(int messageColor) {
        this.messageColor = messageColor;
        return this;
    }

    public XLoadingDialog show() {
        Context context = contextRef.get();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return this;
        }
        if (dialog == null) {
            build(context);
        }
        apply(context);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        synchronized (XLoadingDialog.class) {
            Context context = contextRef.get();
            if (DIALOGS.get(context) == this) {
                DIALOGS.remove(context);
            }
        }
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The activity's window is already gone.
            }
        }
        dialog = null;
    }

    private void build(Context context) {
        box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER);
        int padding = dp(context, 20);
        box.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 36), dp(context, 36)));
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        box.addView(messageView);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void apply(Context context) {
        box.setOrientation(orientation);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(context, 8));
        background.setColor(backgroundColor);
        box.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (orientation == LinearLayout.VERTICAL) {
            params.topMargin = dp(context, 12);
        } else {
            params.leftMargin = dp(context, 12);
        }
        messageView.setLayoutParams(params);
        messageView.setText(message);
        messageView.setTextColor(messageColor);
        dialog.setCancelable(canceled);
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
