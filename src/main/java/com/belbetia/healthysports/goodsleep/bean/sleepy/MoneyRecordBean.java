package com.belbetia.healthysports.goodsleep.bean.sleepy;

import java.util.List;

/**
 * One page of money records under data with the number of the last page.
 */
public class MoneyRecordBean {
    private List<MoneyRecordData> data;
    private int last_page;

    public List<MoneyRecordData> getData() {
        return data;
    }

    public void setData(List<MoneyRecordData> data) {
        this.data = data;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }
}
