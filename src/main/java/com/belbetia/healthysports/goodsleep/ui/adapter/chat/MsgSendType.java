/*
 * Records who sent a chat message: the system or the user.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.chat;

public enum MsgSendType {
    SYSTEM_SEND,USER_SEND
}
