/*
 * Holds the subordinate list that SubordinateRoot carries as its data, and does not extend
 * BaseBean itself.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

import java.util.List;

public class SubordinateBean {
    private List<SubordinateData> subordinate;

    public List<SubordinateData> getSubordinate() {
        return subordinate;
    }

    public void setSubordinate(List<SubordinateData> subordinate) {
        this.subordinate = subordinate;
    }
}
