package com.belbetia.healthysports.goodsleep.bean.food;

import java.util.List;

/**
 * One tag of the left menu with its ranking lists under _child; select marks the highlighted tag
 * and is set on the client only.
 */
public class FoodMenuData {
    private String name;
    private List<FoodMenuBean> _child;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FoodMenuBean> get_child() {
        return _child;
    }

    public void set_child(List<FoodMenuBean> _child) {
        this._child = _child;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
