/*
 * A broadcast receiver whose onReceive is empty, so any broadcast delivered to it does nothing.
 */
package com.belbetia.healthysports.goodsleep.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 开机广播
 */
public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
