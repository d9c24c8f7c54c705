package com.belbetia.healthysports.goodsleep.impl;

import android.graphics.Bitmap;

/**
 * 网络图片下载回调: onFinish hands back the decoded picture together with the position it was
 * requested for; onError reports why the download or decoding failed.
 */
public interface HttpCallBackListener {

    void onFinish(Bitmap bitmap, int position);

    void onError(Exception e);
}
