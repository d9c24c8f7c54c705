/*
 * Stand-in for TUIKit's IUIKitCallback. The chat host isn't rebuilt here; the stand-in presenters
 * answer through it on the main thread.
 */
package com.tencent.qcloud.tuicore.component.interfaces;

public interface IUIKitCallback {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
