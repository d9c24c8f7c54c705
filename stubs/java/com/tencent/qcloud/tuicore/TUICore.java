/*
 * Stand-in for TUIKit's TUICore. The TUIKit pages it opens by name belong to a chat host that
 * isn't rebuilt here, so none is registered and nothing opens; the request is logged.
 */
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class TUICore {
    private static final String TAG = "TUICore";

    public static void startActivity(String activityName, Bundle param) {
        Log.i(TAG, "no TUIKit page " + activityName + " in the stand-in; nothing opens");
    }

    public static void startActivity(Activity starter, String activityName, Bundle param, int requestCode) {
        Log.i(TAG, "no TUIKit page " + activityName + " in the stand-in; nothing opens");
    }
}
