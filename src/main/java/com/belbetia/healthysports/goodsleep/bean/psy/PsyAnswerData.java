package com.belbetia.healthysports.goodsleep.bean.psy;

import java.io.Serializable;

/**
 * Result of a finished test. Serializable because it is handed to the result screen as an Intent
 * extra.
 */
public class PsyAnswerData implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
