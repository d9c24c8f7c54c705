package com.belbetia.healthysports.goodsleep.impl;

/**
 * 列表条目点击回调: reports the position of the tapped row (a track to play or pay for, or a
 * picture to open).
 */
public interface IPayItem {

    void payItem(int position);
}
