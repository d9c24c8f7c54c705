package com.belbetia.healthysports.goodsleep.step.event;

/**
 * 传递step数据计步运动的步数,通知场景监听器
 */

public interface StepValuePassListener {
	/**
	 * 计步运动步数变化,通知
	 */
	 void stepChanged(int steps);
}
