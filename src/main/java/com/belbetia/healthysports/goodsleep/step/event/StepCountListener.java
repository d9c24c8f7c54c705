package com.belbetia.healthysports.goodsleep.step.event;

/**
 * 分步通知监听器
 */

public interface StepCountListener {

	/**
	 * 分步通知
	 */
	 void countStep();
}
