// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview; the library is not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** The chosen date; v is the confirm button that was tapped. */
    void onTimeSelect(Date date, View v);
}
