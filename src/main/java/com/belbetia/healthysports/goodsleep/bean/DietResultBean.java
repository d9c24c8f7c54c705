package com.belbetia.healthysports.goodsleep.bean;

import java.util.List;

/**
 * Dish recognition reply; the guesses sit under result, best first.
 */
public class DietResultBean {
    private List<DietResultData> result;

    public List<DietResultData> getResult() {
        return result;
    }

    public void setResult(List<DietResultData> result) {
        this.result = result;
    }
}
