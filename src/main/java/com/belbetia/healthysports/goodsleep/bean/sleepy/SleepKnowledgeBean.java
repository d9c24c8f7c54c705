package com.belbetia.healthysports.goodsleep.bean.sleepy;

import java.util.List;

/**
 * One page of sleep articles under data with the number of the last page.
 */
public class SleepKnowledgeBean {
    private List<SleepKnowledgeData> data;
    private int last_page;

    public List<SleepKnowledgeData> getData() {
        return data;
    }

    public void setData(List<SleepKnowledgeData> data) {
        this.data = data;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }
}
