/*
 * Content kinds a chat message can carry, which select its card.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.chat;

public enum MsgTypeEnum {
    TEXT, IMAGE, MUSIC, WEALTH, STORY
}
