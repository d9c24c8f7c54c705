/*
 * Stand-in for Tencent IM's V2TIMMessageManager. The IM server is a host that isn't rebuilt here:
 * history and read marks come from the stand-in IM's in-memory conversations.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public void markC2CMessageAsRead(final String userID, final V2TIMCallback callback) {
        V2TIMManager.MAIN.post(new Runnable() {
            @Override
            public void run() {
                V2TIMManager.getConversationManager().markRead(userID);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Up to count messages of the conversation with userID, newest first, that are older than
     * lastMsg (all when it is null).
     */
    public void getC2CHistoryMessageList(final String userID, final int count, final V2TIMMessage lastMsg,
                                         final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<V2TIMMessage> result = new ArrayList<>();
                V2TIMConversation conversation = V2TIMManager.getConversationManager().get(userID);
                if (conversation != null) {
                    int end = conversation.messages.size();
                    if (lastMsg != null) {
                        int at = conversation.messages.indexOf(lastMsg);
                        if (at >= 0) {
                            end = at;
                        }
                    }
                    for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                        result.add(conversation.messages.get(i));
                    }
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
