/*
 * Wraps one SubordinateBean as BaseBean data, so the list sits two levels down, under data and
 * then subordinate.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class SubordinateRoot extends BaseBean{
    private SubordinateBean data;

    public SubordinateBean getData() {
        return data;
    }

    public void setData(SubordinateBean data) {
        this.data = data;
    }
}
