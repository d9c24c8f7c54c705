package com.belbetia.healthysports.goodsleep.step.callback;

/**
 * 更新ui回调
 */

public interface UpdateUiCallBack {

	/**
	 * 更新运动步数
	 * @param stepNum
	 */
	public void updateUi(int stepNum);
}
