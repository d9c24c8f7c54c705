/*
 * Wraps one GsCircleBean as data on top of BaseBean; GsCircleDetailData also uses the GsCircleBean
 * type for its comments.
 */
package com.belbetia.healthysports.goodsleep.bean.gs;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class GsCircleRoot extends BaseBean {
	private GsCircleBean data;

	public GsCircleBean getData() {
		return data;
	}

	public void setData(GsCircleBean data) {
		this.data = data;
	}

}
