package com.belbetia.healthysports.goodsleep.ui.activity.sport;

import android.app.Activity;

/**
 * 运动结果
 */
public class SportResultActivity extends Activity {
}
