/*
 * Stand-in for Tencent IM's V2TIMManager. The IM server is a host that isn't rebuilt here: login
 * keeps the user, and C2C text messages are kept in memory per conversation. A test (or the start
 * code) hands a message from another user with deliverC2CTextMessage.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class V2TIMManager {

    /** Reported when a message is sent before login. */
    private static final int ERR_NOT_LOGGED_IN = 1;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    private volatile String loginUser;
    private volatile V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userID)) {
                    if (callback != null) {
                        callback.onError(ERR_NOT_LOGGED_IN, "no user id");
                    }
                    return;
                }
                loginUser = userID;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** The signed-in user, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(final V2TIMUserFullInfo info, final V2TIMCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (loginUser == null) {
                    if (callback != null) {
                        callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                    }
                    return;
                }
                if (info != null) {
                    selfInfo = info;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** Sends text to userID from the signed-in user; returns the new message's id. */
    public String sendC2CTextMessage(final String text, final String userID,
                                     final V2TIMValueCallback<V2TIMMessage> callback) {
        final String msgID = UUID.randomUUID().toString();
        final String sender = loginUser;
        final String faceUrl = selfInfo.getFaceUrl();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (sender == null) {
                    if (callback != null) {
                        callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                    }
                    return;
                }
                V2TIMMessage message = new V2TIMMessage(msgID, sender, userID, faceUrl,
                        System.currentTimeMillis() / 1000, text);
                if (callback != null) {
                    callback.onSuccess(message);
                }
                conversationManager.add(message, false);
            }
        });
        return msgID;
    }

    /**
     * Hands the signed-in user a text message from fromUserID, as the server would; it counts as
     * unread until marked read. Returns the new message's id.
     */
    public String deliverC2CTextMessage(final String fromUserID, final String text) {
        final String msgID = UUID.randomUUID().toString();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                conversationManager.add(new V2TIMMessage(msgID, fromUserID, fromUserID, null,
                        System.currentTimeMillis() / 1000, text), true);
            }
        });
        return msgID;
    }
}
