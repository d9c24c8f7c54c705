/*
 * Holds one chat message as plain fields with a getter and setter each; the text, picture and
 * voice fields sit side by side, and nothing here checks which of them a given message fills.
 */
package com.belbetia.healthysports.goodsleep.bean.chat;

/**
 * One message of the customer service chat. type picks the row layout (0 from the service, 1 from
 * the user); time is text in "yyyy-MM-dd HH:mm:ss".
 */
public class ChatMessageBean {
    private String userName;
    /**
     * With the year first and every part of fixed width, two such strings compare as text in the
     * same order as the times they hold.
     */
    private String time;
    /**
     * Reads 0 until set, which picks the row layout of a message from the service.
     */
    private int type;
    private String userContent;
    private String imageIconUrl;
    private String userHeadIcon;
    private String imageUrl;
    private String imageLocal;
    private String userVoicePath;
    private String userVoiceUrl;
    /**
     * A boxed Float, so it is null until set, and unboxing that null to a float throws a
     * NullPointerException; check for null before doing arithmetic on it.
     */
    private Float userVoiceTime;
    /**
     * Reads 0 until set; this class gives no meaning to any of its values.
     */
    private int sendState;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }

    public String getImageIconUrl() {
        return imageIconUrl;
    }

    public void setImageIconUrl(String imageIconUrl) {
        this.imageIconUrl = imageIconUrl;
    }

    public String getUserHeadIcon() {
        return userHeadIcon;
    }

    public void setUserHeadIcon(String userHeadIcon) {
        this.userHeadIcon = userHeadIcon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageLocal() {
        return imageLocal;
    }

    public void setImageLocal(String imageLocal) {
        this.imageLocal = imageLocal;
    }

    public String getUserVoicePath() {
        return userVoicePath;
    }

    public void setUserVoicePath(String userVoicePath) {
        this.userVoicePath = userVoicePath;
    }

    public String getUserVoiceUrl() {
        return userVoiceUrl;
    }

    public void setUserVoiceUrl(String userVoiceUrl) {
        this.userVoiceUrl = userVoiceUrl;
    }

    public Float getUserVoiceTime() {
        return userVoiceTime;
    }

    public void setUserVoiceTime(Float userVoiceTime) {
        this.userVoiceTime = userVoiceTime;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }
}
