package com.belbetia.healthysports.goodsleep.bean.food;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

import java.util.List;

/**
 * Wraps the food tags (left menu) under data beside the BaseBean fields.
 */
public class FoodMenuRoot extends BaseBean {
    private List<FoodMenuData> data;

    public List<FoodMenuData> getData() {
        return data;
    }

    public void setData(List<FoodMenuData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FoodMenuRoot{" +
                "data=" + data +
                '}';
    }
}
