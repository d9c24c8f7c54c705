/*
 * Wraps one GsCircleDetailData as data on top of BaseBean; the getter returns whatever setData
 * last stored, or null before that.
 */
package com.belbetia.healthysports.goodsleep.bean.gs;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

public class GsCircleDetailBean extends BaseBean{
	private GsCircleDetailData data;

	public GsCircleDetailData getData() {
		return data;
	}

	public void setData(GsCircleDetailData data) {
		this.data = data;
	}

}
