package com.belbetia.healthysports.goodsleep.bean.order;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

import java.util.List;

/**
 * Reply of order_list: one page of orders under data.data beside the BaseBean fields.
 */
public class PayOrderRoot extends BaseBean {
    private PayOrderList data;

    public PayOrderList getData() {
        return data;
    }

    public void setData(PayOrderList data) {
        this.data = data;
    }

    /**
     * One page of orders under data.
     */
    public static class PayOrderList {
        private List<PayOrderData> data;

        public List<PayOrderData> getData() {
            return data;
        }

        public void setData(List<PayOrderData> data) {
            this.data = data;
        }
    }
}
