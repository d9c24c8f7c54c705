package com.belbetia.healthysports.goodsleep.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView with JavaScript on, to which a page-facing bridge object can be added.
 */
public class BridgeWebView extends WebView {

    /**
     * Name under which pages reach the bridge object, as window.android.
     */
    private static final String BRIDGE_NAME = "android";

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    @SuppressLint("JavascriptInterface")
    public void addBridgeInterface(Object bridge) {
        addJavascriptInterface(bridge, BRIDGE_NAME);
    }
}
