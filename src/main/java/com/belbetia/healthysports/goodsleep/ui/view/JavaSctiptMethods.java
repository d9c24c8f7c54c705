package com.belbetia.healthysports.goodsleep.ui.view;

import android.content.Context;

/**
 * The bridge object an article page in BridgeWebView reaches as window.android. It keeps the
 * screen and the web view it belongs to; the articles shown call no methods on it.
 */
public class JavaSctiptMethods {

    private final Context mContext;
    private final BridgeWebView mWebView;

    public JavaSctiptMethods(Context context, BridgeWebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }
}
