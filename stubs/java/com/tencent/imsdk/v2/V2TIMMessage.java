/*
 * Stand-in for Tencent IM's V2TIMMessage: a text message kept in memory by the stand-in IM (the IM
 * server is a host that isn't rebuilt here).
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String msgID;
    private final String sender;
    private final String userID;
    private final String faceUrl;
    /** Seconds since the epoch. */
    private final long timestamp;
    private final V2TIMTextElem textElem;

    V2TIMMessage(String msgID, String sender, String userID, String faceUrl, long timestamp, String text) {
        this.msgID = msgID;
        this.sender = sender;
        this.userID = userID;
        this.faceUrl = faceUrl;
        this.timestamp = timestamp;
        this.textElem = new V2TIMTextElem(text);
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The other user of the C2C conversation the message belongs to. */
    public String getUserID() {
        return userID;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
