package com.belbetia.healthysports.goodsleep.bean.gs;

import java.util.List;

/**
 * One page of posts (or comments) under data with the number of the last page.
 */
public class GsCircleBean {
	private List<GsCircleData> data;
	private int last_page;

	public List<GsCircleData> getData() {
		return data;
	}

	public void setData(List<GsCircleData> data) {
		this.data = data;
	}

	public int getLast_page() {
		return last_page;
	}

	public void setLast_page(int last_page) {
		this.last_page = last_page;
	}
}
