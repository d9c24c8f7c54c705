/*
 * Stands in for the XFrame library (com.youth.xframe): the application base class.
 */
package com.youth.xframe.base;

import android.app.Application;

import com.youth.xframe.XFrame;

public class XApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        XFrame.init(this);
    }
}
