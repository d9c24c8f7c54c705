// Stand-in for AlertView (com.bigkoo.alertview; the library is not served): a dialog built in code with a
// title, one button per "other" choice and a cancel button. Tapping a choice reports its index and closes
// the dialog; cancel only closes it.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    private final Builder mBuilder;
    private Dialog mDialog;

    private AlertView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        final Context context = mBuilder.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mBuilder.title != null) {
            TextView title = row(context, mBuilder.title, Color.DKGRAY, density);
            title.getPaint().setFakeBoldText(true);
            root.addView(title);
        }
        if (mBuilder.others != null) {
            for (int i = 0; i < mBuilder.others.length; i++) {
                final int position = i;
                TextView item = row(context, mBuilder.others[i], Color.rgb(0, 122, 255), density);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (mBuilder.listener != null) {
                            mBuilder.listener.onItemClick(AlertView.this, position);
                        }
                    }
                });
                root.addView(divider(context));
                root.addView(item);
            }
        }
        if (mBuilder.cancelText != null) {
            TextView cancel = row(context, mBuilder.cancelText, Color.rgb(255, 59, 48), density);
            // Cancel only dismisses the dialog here; in the AlertView library a tap on cancel also
            // calls the OnItemClickListener, with position -1.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            root.addView(divider(context));
            root.addView(cancel);
        }
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(mBuilder.style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private static TextView row(Context context, String text, int color, float density) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (14 * density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static View divider(Context context) {
        View line = new View(context);
        line.setBackgroundColor(Color.rgb(220, 220, 220));
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    public static class Builder {
        private Context context;
        private Style style = Style.Alert;
        private String title;
        private String cancelText;
        private String[] others;
        private OnItemClickListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setOthers(String[] others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertView build() {
            return new AlertView(this);
        }
    }
}
