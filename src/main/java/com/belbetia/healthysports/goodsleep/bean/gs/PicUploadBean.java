package com.belbetia.healthysports.goodsleep.bean.gs;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

import java.util.List;

/**
 * Reply of upload_files: the URLs of the uploaded pictures under data, in upload order.
 */
public class PicUploadBean extends BaseBean {
	private List<String> data;

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
