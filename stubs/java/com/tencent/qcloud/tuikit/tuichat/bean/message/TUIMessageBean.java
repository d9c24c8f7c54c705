/*
 * Stand-in for TUIKit's TUIMessageBean: a message of the stand-in IM as a chat page shows it. The
 * chat host isn't rebuilt here.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIMessageBean {
    private final V2TIMMessage message;

    public TUIMessageBean(V2TIMMessage message) {
        this.message = message;
    }

    public V2TIMMessage getV2TIMMessage() {
        return message;
    }

    public String getSender() {
        return message.getSender();
    }

    public String getText() {
        return message.getTextElem().getText();
    }

    public boolean isSelf() {
        return message.getSender() != null && message.getSender().equals(V2TIMManager.getInstance().getLoginUser());
    }
}
