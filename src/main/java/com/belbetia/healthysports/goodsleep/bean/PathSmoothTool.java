/*
 * Declares an empty class with no fields or methods.
 */
package com.belbetia.healthysports.goodsleep.bean;

public class PathSmoothTool {
}
