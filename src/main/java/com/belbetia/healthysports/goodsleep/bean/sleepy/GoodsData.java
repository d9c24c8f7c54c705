/*
 * Declares an empty class with no fields or methods.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

public class GoodsData {
}
