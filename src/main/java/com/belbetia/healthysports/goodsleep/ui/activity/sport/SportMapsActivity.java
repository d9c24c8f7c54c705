/*
 * Declares an empty Activity subclass that adds no behavior of its own.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.sport;

import android.app.Activity;

public class SportMapsActivity extends Activity {
}
