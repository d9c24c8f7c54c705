package com.belbetia.healthysports.goodsleep.bean.sleepy;

/**
 * Payload of SleepStoryBean; nothing reads a field of it.
 */
public class SleepStoryData {
}
