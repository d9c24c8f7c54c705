/*
 * Stands in for the XFrame library (com.youth.xframe): the content / loading / empty / error
 * switcher.
 */
package com.youth.xframe.widget.loadingview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * wrap(view) puts this frame in the view's place in its parent, with the same layout params, and
 * moves the view inside it next to a loading, an empty and an error view built in code. Exactly
 * one of the four is visible; the content shows first. Wrapping the same view again returns the
 * frame it is already in.
 */
public class XLoadingView extends FrameLayout {

    private View contentView;
    private final View loadingView;
    private final TextView emptyView;
    private final TextView errorView;

    private XLoadingView(Context context) {
        super(context);
        FrameLayout.LayoutParams centered = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        loadingView = new ProgressBar(context);
        addView(loadingView, new FrameLayout.LayoutParams(centered));

        emptyView = stateText(context, "暂无数据");
        addView(emptyView, new FrameLayout.LayoutParams(centered));

        errorView = stateText(context, "加载失败，点击重试");
        addView(errorView, new FrameLayout.LayoutParams(centered));
    }

    private static TextView stateText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public static XLoadingView wrap(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof XLoadingView) {
            return (XLoadingView) parent;
        }
        XLoadingView loadingView = new XLoadingView(view.getContext());
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            group.removeViewAt(index);
            group.addView(loadingView, index, params);
        }
        loadingView.contentView = view;
        loadingView.addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView.showContent();
        return loadingView;
    }

    public void showContent() {
        show(contentView);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /**
     * Runs when the error view is tapped.
     */
    public void setOnRetryClickListener(View.OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    private void show(View visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == visible ? View.VISIBLE : View.GONE);
        }
    }
}
