package com.belbetia.healthysports.goodsleep.bean.psy;

import java.util.List;

/**
 * One page of test papers under data with the number of the last page.
 */
public class PsychologicalTestBean {
    private List<PsychologicalTestData> data;
    private int last_page;

    public List<PsychologicalTestData> getData() {
        return data;
    }

    public void setData(List<PsychologicalTestData> data) {
        this.data = data;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }
}
