package com.belbetia.healthysports.goodsleep.bean;

/**
 * Common envelope of the server replies: status is "success" or "error" and message carries the
 * text to show. Subclasses add their own data field.
 */
public class BaseBean {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
