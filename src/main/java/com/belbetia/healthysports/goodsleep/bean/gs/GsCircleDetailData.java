/*
 * Extends GsCircleData with a comments field of type GsCircleBean, the same type that GsCircleRoot
 * carries as its data.
 */
package com.belbetia.healthysports.goodsleep.bean.gs;

public class GsCircleDetailData extends GsCircleData {
	private GsCircleBean comments;

	public GsCircleBean getComments() {
		return comments;
	}

	public void setComments(GsCircleBean comments) {
		this.comments = comments;
	}

}
