package com.belbetia.healthysports.goodsleep.bean;

import java.util.List;

/**
 * Wraps the banner list under data beside the BaseBean fields.
 */
public class BannerData extends BaseBean {
    private List<BannerBean> data;

    public List<BannerBean> getData() {
        return data;
    }

    public void setData(List<BannerBean> data) {
        this.data = data;
    }
}
