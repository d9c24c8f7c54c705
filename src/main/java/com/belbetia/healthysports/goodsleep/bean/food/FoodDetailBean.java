package com.belbetia.healthysports.goodsleep.bean.food;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

/**
 * Wraps one FoodDetailData under data beside the BaseBean fields.
 */
public class FoodDetailBean extends BaseBean {
    private FoodDetailData data;

    public FoodDetailData getData() {
        return data;
    }

    public void setData(FoodDetailData data) {
        this.data = data;
    }
}
