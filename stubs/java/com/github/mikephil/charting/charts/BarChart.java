// Stand-in for MPAndroidChart's BarChart (the library is not served): draws the bars of every data set
// over a left value axis with grid lines, labels each bar's x through the x-axis formatter and writes
// the values over the bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * Handed out to callers but never drawn, so its settings change nothing here; MPAndroidChart
     * draws a right axis by default.
     */
    private final YAxis mAxisRight = new YAxis();
    private boolean mFitBars;
    private boolean mDrawBarShadow;
    private boolean mDrawGridBackground;
    private boolean mPinchZoom;
    private int mMaxVisibleCount = 100;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter mDefaultValueFormatter = new ValueFormatter() {
    };

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Widens the x range by half a bar on each side so the end bars are whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Only stored: this stub has no zooming at all, while in MPAndroidChart true makes a pinch
     * scale both axes together.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** Value labels are written only while fewer entries than this are shown. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float barWidth = mData.getBarWidth();
        float xMin = mData.getXMin() - (mFitBars ? barWidth / 2f : 0f);
        float xMax = mData.getXMax() + (mFitBars ? barWidth / 2f : 0f);
        // A custom x minimum can only widen the range here, and a custom x maximum is not read;
        // MPAndroidChart uses a set axis minimum or maximum as the exact bound.
        if (mXAxis.isAxisMinCustom()) {
            xMin = Math.min(xMin, mXAxis.getAxisMinimum());
        }
        if (xMax - xMin <= 0f) {
            xMax = xMin + 1f;
        }
        // Only a custom left-axis minimum is read; a custom maximum is ignored, unlike
        // MPAndroidChart, which uses it as the top of the axis.
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        float yMax = Math.max(mData.getYMax(), yMin) * 1.1f;
        if (yMax - yMin <= 0f) {
            yMax = yMin + 1f;
        }

        float textHeight = mTextPaint.getFontSpacing();
        ValueFormatter yFormatter = mAxisLeft.getValueFormatter();
        float labelWidth = 0f;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            labelWidth = mTextPaint.measureText(yFormatter.getAxisLabel(yMax, mAxisLeft)) + dp(6f);
        }
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        RectF content = new RectF(
                getPaddingLeft() + dp(mExtraLeft) + labelWidth + dp(4f),
                getPaddingTop() + dp(mExtraTop) + textHeight + (xLabels && xOnTop ? textHeight : 0f),
                getWidth() - getPaddingRight() - dp(mExtraRight) - dp(8f),
                getHeight() - getPaddingBottom() - dp(mExtraBottom) - (xLabels && !xOnTop ? textHeight : 0f) - dp(4f));
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        float scaleX = content.width() / (xMax - xMin);
        float scaleY = content.height() / (yMax - yMin);
        final float fxMin = xMin;
        final float fyMin = yMin;

        if (mDrawGridBackground) {
            mBarPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mBarPaint);
        }
        // Left axis: five steps of grid lines and labels.
        mLinePaint.setStrokeWidth(dp(0.7f));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setColor(Color.DKGRAY);
        // Always five equal steps over the exact range, so labels can be uneven numbers;
        // MPAndroidChart rounds its axis steps to readable intervals.
        for (int i = 0; i <= 5; i++) {
            float value = yMin + (yMax - yMin) * i / 5f;
            float y = content.bottom - (value - yMin) * scaleY;
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, mLinePaint);
            }
            if (labelWidth > 0f) {
                canvas.drawText(yFormatter.getAxisLabel(value, mAxisLeft), content.left - dp(4f),
                        y + textHeight / 3f, mTextPaint);
            }
        }
        mLinePaint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mLinePaint);

        // X labels, one per distinct bar position, thinned out to the label count.
        if (mXAxis.isEnabled()) {
            TreeSet<Float> positions = new TreeSet<>();
            for (IBarDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    positions.add(set.getEntryForIndex(i).getX());
                }
            }
            List<Float> xs = new ArrayList<>(positions);
            int step = (int) Math.ceil(xs.size() / (double) mXAxis.getLabelCount());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xs.size(); i += Math.max(1, step)) {
                float px = content.left + (xs.get(i) - fxMin) * scaleX;
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mLinePaint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, content.top, px, content.bottom, mLinePaint);
                }
                if (xLabels) {
                    String label = mXAxis.getValueFormatter().getAxisLabel(xs.get(i), mXAxis);
                    float ty = xOnTop ? content.top - dp(4f) : content.bottom + textHeight;
                    canvas.drawText(label == null ? "" : label, px, ty, mTextPaint);
                }
            }
        }

        // Bars, clipped to the content area; later data sets are drawn over earlier ones.
        ValueFormatter valueFormatter = mData.getValueFormatter() != null
                ? mData.getValueFormatter() : mDefaultValueFormatter;
        boolean drawValues = mData.getEntryCount() < mMaxVisibleCount;
        float base = Math.max(0f, yMin);
        canvas.save();
        canvas.clipRect(content.left, content.top - textHeight, content.right, content.bottom);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = content.left + (e.getX() - barWidth / 2f - fxMin) * scaleX;
                float right = content.left + (e.getX() + barWidth / 2f - fxMin) * scaleX;
                float value = base + (e.getY() - base) * mPhaseY;
                float top = content.bottom - (Math.max(value, base) - fyMin) * scaleY;
                float bottom = content.bottom - (Math.min(value, base) - fyMin) * scaleY;
                if (mDrawBarShadow) {
                    mBarPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, mBarPaint);
                }
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, mBarPaint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    mTextPaint.setColor(mData.getValueTextColor());
                    canvas.drawText(valueFormatter.getFormattedValue(e.getY()), (left + right) / 2f,
                            top - dp(3f), mTextPaint);
                    mTextPaint.setColor(Color.DKGRAY);
                }
            }
        }
        canvas.restore();
    }
}
