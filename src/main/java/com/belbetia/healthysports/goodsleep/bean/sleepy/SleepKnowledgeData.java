package com.belbetia.healthysports.goodsleep.bean.sleepy;

import java.io.Serializable;

/**
 * One sleep article; content is HTML. Serializable because it is handed to the detail screen as
 * an Intent extra.
 */
public class SleepKnowledgeData implements Serializable {
    private String title;
    private String subtitle;
    private String cover_picture;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCover_picture() {
        return cover_picture;
    }

    public void setCover_picture(String cover_picture) {
        this.cover_picture = cover_picture;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
