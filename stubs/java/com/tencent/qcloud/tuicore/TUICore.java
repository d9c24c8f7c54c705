/*
 * Stand-in for TUIKit's TUICore. Of the TUIKit pages it opens by name, the stand-in keeps the C2C chat
 * page (TUIC2CChatActivity); the others belong to a chat host that isn't rebuilt here, so nothing
 * opens for them and the request is logged.
 */
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

public class TUICore {
    private static final String TAG = "TUICore";

    /** Opens the page from the context TUILogin.init was given, with the bundle as its extras. */
    public static void startActivity(String activityName, Bundle param) {
        Context context = TUILogin.getAppContext();
        if (!"TUIC2CChatActivity".equals(activityName) || context == null) {
            Log.i(TAG, "no TUIKit page " + activityName + " in the stand-in; nothing opens");
            return;
        }
        Intent intent = new Intent(context, TUIC2CChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) {
            intent.putExtras(param);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Activity starter, String activityName, Bundle param, int requestCode) {
        Log.i(TAG, "no TUIKit page " + activityName + " in the stand-in; nothing opens");
    }
}
