package com.belbetia.healthysports.goodsleep.bean.gs;

/**
 * Payload of GSListRoot; nothing reads a field of it.
 */
public class GSListBean {
}
