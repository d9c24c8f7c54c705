package com.belbetia.healthysports.goodsleep.bean.food;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

/**
 * Wraps one FoodListBean under data beside the BaseBean fields.
 */
public class FoodListRoot extends BaseBean {
    private FoodListBean data;

    public FoodListBean getData() {
        return data;
    }

    public void setData(FoodListBean data) {
        this.data = data;
    }
}
