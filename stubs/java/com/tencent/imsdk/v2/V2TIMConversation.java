/*
 * Stand-in for Tencent IM's V2TIMConversation: a C2C conversation and its messages, kept in memory
 * by the stand-in IM (the IM server is a host that isn't rebuilt here).
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final int type = V2TIM_C2C;
    private final String userID;
    private V2TIMMessage lastMessage;
    private int unreadCount;
    /** Oldest first; transient so that a JSON dump of the conversation stays small. */
    final transient List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    void add(V2TIMMessage message, boolean unread) {
        messages.add(message);
        lastMessage = message;
        if (unread) {
            unreadCount++;
        }
    }

    /** @return whether there was anything unread */
    boolean markRead() {
        boolean had = unreadCount > 0;
        unreadCount = 0;
        return had;
    }
}
