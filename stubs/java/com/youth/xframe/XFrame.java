/*
 * Stands in for the XFrame library (com.youth.xframe), which no registry serves: the entry point
 * that keeps the application context and installs the HTTP engine.
 */
package com.youth.xframe;

import android.content.Context;

import com.youth.xframe.utils.http.IHttpEngine;
import com.youth.xframe.utils.http.XHttp;

public class XFrame {

    private static Context context;

    /**
     * Called by XApplication.onCreate; the toast and app helpers read the context from here.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Every XHttp request goes through this engine.
     */
    public static void initXHttp(IHttpEngine engine) {
        XHttp.init(engine);
    }
}
