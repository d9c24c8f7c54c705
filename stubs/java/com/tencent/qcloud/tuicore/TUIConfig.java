/*
 * Stand-in for TUIKit's TUIConfig. The IM server is a host that isn't rebuilt here, and the
 * stand-in IM keeps no nick names.
 */
package com.tencent.qcloud.tuicore;

public class TUIConfig {

    /** Always null: no nick name is kept, so callers fall back to the login user. */
    public static String getSelfNickName() {
        return null;
    }
}
