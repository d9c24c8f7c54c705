/*
 * Stand-in for TUIKit's TUIChatLog. The chat host isn't rebuilt here; this logs to logcat.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

public class TUIChatLog {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
