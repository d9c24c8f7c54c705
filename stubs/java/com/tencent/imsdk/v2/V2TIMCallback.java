/*
 * Stand-in for Tencent IM's V2TIMCallback. The IM server is a host that isn't rebuilt here; the
 * stand-in IM keeps messages in memory.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
