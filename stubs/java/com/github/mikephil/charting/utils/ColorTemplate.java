// Stand-in for MPAndroidChart's ColorTemplate (the library is not served): colour lists of our own choosing.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /**
     * These lists hold other colour values than MPAndroidChart's lists of the same names.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(120, 190, 240), Color.rgb(250, 170, 90), Color.rgb(130, 210, 140),
            Color.rgb(240, 120, 130), Color.rgb(180, 150, 230)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(235, 80, 110), Color.rgb(255, 150, 40), Color.rgb(250, 210, 60),
            Color.rgb(90, 190, 120), Color.rgb(60, 150, 220)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(200, 50, 50), Color.rgb(240, 140, 20), Color.rgb(230, 220, 40),
            Color.rgb(40, 160, 90), Color.rgb(40, 90, 200)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 235, 235), Color.rgb(150, 210, 215), Color.rgb(110, 180, 190),
            Color.rgb(70, 140, 155), Color.rgb(40, 100, 120)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(70, 110, 160), Color.rgb(180, 90, 90), Color.rgb(200, 170, 100),
            Color.rgb(120, 160, 110), Color.rgb(150, 110, 170)
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
