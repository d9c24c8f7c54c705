/*
 * Stand-in for TUIKit's ChatPresenter: sends, loads, marks read and forwards the messages of one
 * C2C conversation through the stand-in IM. The chat host isn't rebuilt here; group chats are not
 * kept.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatPresenter {
    static final String MODULE = "TUIChat";
    /** Reported for group targets, which the stand-in IM does not keep. */
    static final int ERR_GROUP = 1;
    /** How many messages a chat page loads. */
    private static final int PAGE = 100;

    protected ChatInfo chatInfo;
    private boolean chatFragmentShow;

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** While the chat shows, what arrives counts as read. */
    public void setChatFragmentShow(boolean show) {
        chatFragmentShow = show;
        if (show) {
            markRead();
        }
    }

    public boolean isChatFragmentShow() {
        return chatFragmentShow;
    }

    public void markRead() {
        if (chatInfo != null) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    /** Answers the conversation's messages, oldest first, as a List of TUIMessageBean. */
    public void loadMessages(final IUIKitCallback callback) {
        if (chatInfo == null) {
            return;
        }
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        List<TUIMessageBean> beans = new ArrayList<>();
                        for (V2TIMMessage message : messages) {
                            beans.add(new TUIMessageBean(message));
                        }
                        Collections.reverse(beans);
                        callback.onSuccess(beans);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }

    public void sendTextMessage(String text, IUIKitCallback callback) {
        if (chatInfo == null) {
            return;
        }
        send(text, chatInfo.getId(), callback);
    }

    /**
     * Sends each message's text to the conversation id, one by one; the merged mode's title is not
     * used because the stand-in IM carries text only.
     */
    public void forwardMessage(List<TUIMessageBean> messages, boolean isGroup, String id, String offlineTitle,
                               int forwardMode, boolean selfConversation, IUIKitCallback callback) {
        if (isGroup) {
            callback.onError(MODULE, ERR_GROUP, "group chats are not kept");
            return;
        }
        for (TUIMessageBean message : messages) {
            send(message.getText(), id, callback);
        }
    }

    private void send(String text, String userID, final IUIKitCallback callback) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, userID, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (callback != null) {
                    callback.onSuccess(new TUIMessageBean(message));
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }
}
