// Stand-in for MPAndroidChart's ValueFormatter (the library is not served): turns values into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("#,##0.#");

    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }

    /** Label for an axis position; by default the value itself. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
