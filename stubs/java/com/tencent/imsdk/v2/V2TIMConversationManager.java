/*
 * Stand-in for Tencent IM's V2TIMConversationManager. The IM server is a host that isn't rebuilt
 * here: the conversations are kept in memory, and the listeners are told of changes on the main
 * thread.
 */
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {

    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Main thread only, as every change of the stand-in IM. */
    V2TIMConversation get(String userID) {
        return conversations.get(userID);
    }

    /** Adds the message to its conversation and tells the listeners. Main thread only. */
    void add(V2TIMMessage message, boolean unread) {
        V2TIMConversation conversation = conversations.get(message.getUserID());
        boolean isNew = conversation == null;
        if (isNew) {
            conversation = new V2TIMConversation(message.getUserID());
            conversations.put(message.getUserID(), conversation);
        }
        conversation.add(message, unread);
        List<V2TIMConversation> changed = Collections.singletonList(conversation);
        for (V2TIMConversationListener listener : listeners) {
            if (isNew) {
                listener.onNewConversation(changed);
            } else {
                listener.onConversationChanged(changed);
            }
        }
        if (unread) {
            unreadChanged();
        }
    }

    /** Main thread only. */
    void markRead(String userID) {
        V2TIMConversation conversation = conversations.get(userID);
        if (conversation == null || !conversation.markRead()) {
            return;
        }
        List<V2TIMConversation> changed = Collections.singletonList(conversation);
        for (V2TIMConversationListener listener : listeners) {
            listener.onConversationChanged(changed);
        }
        unreadChanged();
    }

    private void unreadChanged() {
        long total = 0;
        for (V2TIMConversation conversation : conversations.values()) {
            total += conversation.getUnreadCount();
        }
        for (V2TIMConversationListener listener : listeners) {
            listener.onTotalUnreadMessageCountChanged(total);
        }
    }
}
