/*
 * Stand-in for TUIKit's TUILogin. The IM server is a host that isn't rebuilt here: login keeps the
 * user in the stand-in IM (V2TIMManager).
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

public class TUILogin {

    private static Context appContext;
    private static int sdkAppId;

    /** config and listener are the IM SDK's; the stand-in IM needs neither. */
    public static void init(Context context, int appId, Object config, Object listener) {
        appContext = context.getApplicationContext();
        sdkAppId = appId;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }
}
