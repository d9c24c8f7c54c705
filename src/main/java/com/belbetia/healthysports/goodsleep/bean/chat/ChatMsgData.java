/*
 * Describes one chat message: an id, an avatar, which side sent it, its message type, its text,
 * optional music-player and weather payloads, and a long time value. The no-argument constructor
 * presets the type to TEXT and the sender to USER_SEND. A message filled only through setMsg
 * therefore reads as a user-sent text. Every other field starts as null, and time starts at 0.
 */
package com.belbetia.healthysports.goodsleep.bean.chat;

import com.belbetia.healthysports.goodsleep.nlp.bean.results.WeatherResult;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.adapter.chat.MsgSendType;
import com.belbetia.healthysports.goodsleep.ui.adapter.chat.MsgTypeEnum;

public class ChatMsgData {
	// msgid
	private String msgId;

	// 头像
	private String user_avatar;

	// 发送
	private MsgSendType msgSendType;
	// 消息类型
	private MsgTypeEnum msgTypeEnum;

	// 内容
	private String msg;

	// 播放music使用
	private PlayerList playerList;

	// 天气
	private WeatherResult weatherResult;
	// 时间
	private long time;

	/**
	 * time stays 0 until setTime is called; this class never reads it from the clock.
	 */
	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	/**
	 * Any other kind of message needs both setMsgTypeEnum and setMsgSendType, because these two
	 * defaults are the only values the class sets.
	 */
	public ChatMsgData() {
		msgTypeEnum = MsgTypeEnum.TEXT;
		msgSendType = MsgSendType.USER_SEND;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}

	public MsgTypeEnum getMsgTypeEnum() {
		return msgTypeEnum;
	}

	public void setMsgTypeEnum(MsgTypeEnum msgTypeEnum) {
		this.msgTypeEnum = msgTypeEnum;
	}

	public MsgSendType getMsgSendType() {
		return msgSendType;
	}

	public void setMsgSendType(MsgSendType sendType) {
		this.msgSendType = sendType;
	}

	/**
	 * playerList and weatherResult are stored independently of msgTypeEnum; nothing here checks
	 * that a payload matches the message type.
	 */
	public PlayerList getPlayerList() {
		return playerList;
	}

	public void setPlayerList(PlayerList playerList) {
		this.playerList = playerList;
	}

	public WeatherResult getWeatherResult() {
		return weatherResult;
	}

	public void setWeatherResult(WeatherResult weatherResult) {
		this.weatherResult = weatherResult;
	}

}
