/*
 * Wraps one GSListBean as data on top of BaseBean, with a plain getter and setter; data is null
 * until it is set.
 */
package com.belbetia.healthysports.goodsleep.bean.gs;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class GSListRoot extends BaseBean {
	private GSListBean data;

	public GSListBean getData() {
		return data;
	}

	public void setData(GSListBean data) {
		this.data = data;
	}

}
