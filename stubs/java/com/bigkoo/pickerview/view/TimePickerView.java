// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview; the library is not served): a
// bottom dialog built in code with cancel / title / confirm and three wheels for year, month and day,
// starting at today. Confirm hands the chosen date (at midnight) to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds a button bar and three wheels in code and shows them in a bottom Dialog; changing year or
 * month refits the day wheel, and confirm dismisses before reporting the chosen date at midnight.
 * The library instead inflates its layout and by default attaches it to the activity's decor view
 * rather than a Dialog, and it offers hour, minute and second wheels, date ranges and many more
 * settings, none of which this stub has.
 */
public class TimePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final TimePickerBuilder mBuilder;
    private final Dialog mDialog;
    private final TextView mTitle;
    private final WheelView mYear;
    private final WheelView mMonth;
    private final WheelView mDay;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        Context context = builder.context;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.rgb(245, 245, 245));
        TextView cancel = button(context, builder.cancelText, pad);
        mTitle = button(context, "", pad);
        mTitle.setTextColor(Color.DKGRAY);
        TextView submit = button(context, builder.submitText, pad);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        mYear = new WheelView(context);
        mMonth = new WheelView(context);
        mDay = new WheelView(context);
        for (WheelView wheel : new WheelView[]{mYear, mMonth, mDay}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels);

        mYear.setAdapter(new ArrayWheelAdapter<>(numbers(START_YEAR, END_YEAR, "年")));
        mMonth.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12, "月")));
        Calendar today = Calendar.getInstance();
        mYear.setCurrentItem(today.get(Calendar.YEAR) - START_YEAR);
        mMonth.setCurrentItem(today.get(Calendar.MONTH));
        updateDays();
        mDay.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
        mYear.setOnItemSelectedListener(index -> updateDays());
        mMonth.setOnItemSelectedListener(index -> updateDays());

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            dismiss();
            if (mBuilder.timeSelectListener != null) {
                Calendar date = Calendar.getInstance();
                date.clear();
                date.set(START_YEAR + mYear.getCurrentItem(), mMonth.getCurrentItem(), mDay.getCurrentItem() + 1);
                mBuilder.timeSelectListener.onTimeSelect(date.getTime(), v);
            }
        });
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /** Fits the day wheel to the chosen year and month, keeping the day where it can. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + mYear.getCurrentItem(), mMonth.getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(mDay.getCurrentItem(), days - 1);
        mDay.setAdapter(new ArrayWheelAdapter<>(numbers(1, days, "日")));
        mDay.setCurrentItem(day);
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    private static TextView button(Context context, String text, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.rgb(0, 122, 255));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
