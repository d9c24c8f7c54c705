/*
 * Wraps one PeronalUserData as the data field of a BaseBean, read and written through a plain
 * getter and setter.
 */
package com.belbetia.healthysports.goodsleep.bean.person;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class PersonalUserBean extends BaseBean {
    private PeronalUserData data;

    public PeronalUserData getData() {
        return data;
    }

    public void setData(PeronalUserData data) {
        this.data = data;
    }
}
