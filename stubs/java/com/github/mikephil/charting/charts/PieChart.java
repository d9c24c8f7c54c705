// Stand-in for MPAndroidChart's PieChart (the library is not served): draws one slice per entry with gaps,
// a hole and a see-through ring, the centre text and the values (as percentages when asked); a tap
// selects a slice (moved out and reported to the listener) and a drag turns the pie.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws a pie from the data set's absolute values, scaled by the animation phase, and maps taps
 * back to slices using the centre and radius saved by the last draw; unlike the library's
 * PieChart, a drag turns the pie only while the finger moves, since no fling or deceleration is
 * applied.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter mDefaultValueFormatter = new ValueFormatter() {
    };
    // Geometry of the last draw, used to find the tapped slice.
    private float mCenterX, mCenterY, mRadius;
    private float mTouchStartX, mTouchStartY, mTouchStartAngle;
    private boolean mDragging;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows each value as its share of the whole, in percent. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** See-through ring radius in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** Angle where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        // The remainder keeps its sign, so a negative angle stays negative here, while the library
        // normalises the rotation into 0 to 360 degrees.
        mRotationAngle = angle % 360f;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        if (set == null || total <= 0f) {
            return;
        }
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float left = getPaddingLeft() + dp(mExtraLeft);
        float top = getPaddingTop() + dp(mExtraTop);
        float right = getWidth() - getPaddingRight() - dp(mExtraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraBottom);
        float shift = dp(set.getSelectionShift());
        mCenterX = (left + right) / 2f;
        mCenterY = (top + bottom) / 2f;
        ValueFormatter formatter = mData.getValueFormatter() != null ? mData.getValueFormatter() : mDefaultValueFormatter;
        mTextPaint.setTextSize(sp(mData.getValueTextSize()));
        float half = Math.min(right - left, bottom - top) / 2f - shift;
        mRadius = half;
        if (outside) {
            // Leaves room beside the pie for the leader lines and the widest value label.
            float widest = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                widest = Math.max(widest, mTextPaint.measureText(labelOf(set.getEntryForIndex(i), total, formatter)));
            }
            float byWidth = ((right - left) / 2f - widest - dp(4f))
                    / (1f + set.getValueLinePart1Length() + set.getValueLinePart2Length());
            float byHeight = ((bottom - top) / 2f - mTextPaint.getFontSpacing()) / (1f + set.getValueLinePart1Length());
            mRadius = Math.min(half, Math.min(byWidth, byHeight));
        }
        if (mRadius <= 0f) {
            return;
        }

        // Slices, with the highlighted one moved out along its middle.
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * mPhaseY;
            float offset = isHighlighted(i) ? shift : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float cx = mCenterX + (float) Math.cos(mid) * offset;
            float cy = mCenterY + (float) Math.sin(mid) * offset;
            mSlicePaint.setStyle(Paint.Style.FILL);
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius),
                    angle, sweep, true, mSlicePaint);
            angle += sweep;
        }
        // Gaps between slices, painted in the hole colour.
        if (set.getSliceSpace() > 0f && set.getEntryCount() > 1) {
            mSlicePaint.setColor(mHoleColor);
            mSlicePaint.setStrokeWidth(dp(set.getSliceSpace()));
            angle = mRotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                double a = Math.toRadians(angle);
                canvas.drawLine(mCenterX, mCenterY, mCenterX + (float) Math.cos(a) * (mRadius + shift),
                        mCenterY + (float) Math.sin(a) * (mRadius + shift), mSlicePaint);
                angle += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * mPhaseY;
            }
        }
        if (mDrawHole) {
            mSlicePaint.setColor(mTransparentCircleColor);
            mSlicePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mSlicePaint);
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadiusPercent / 100f, mSlicePaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(Color.DKGRAY);
            mTextPaint.setTextSize(sp(12f));
            canvas.drawText(mCenterText.toString(), mCenterX, mCenterY + mTextPaint.getTextSize() / 3f, mTextPaint);
        }

        // Values, joined to their slice by a two-part line when they sit outside.
        mTextPaint.setTextSize(sp(mData.getValueTextSize()));
        mTextPaint.setColor(mData.getValueTextColor());
        mSlicePaint.setStrokeWidth(dp(1f));
        angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            String text = labelOf(e, total, formatter);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            if (outside) {
                float r1 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = mRadius * (1f + set.getValueLinePart1Length());
                float x2 = mCenterX + cos * r2;
                float y2 = mCenterY + sin * r2;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * mRadius * set.getValueLinePart2Length();
                // Leader lines take the slice colour, while the library's default value line
                // colour is black.
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawLine(mCenterX + cos * r1, mCenterY + sin * r1, x2, y2, mSlicePaint);
                canvas.drawLine(x2, y2, x3, y2, mSlicePaint);
                mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, x3 + (cos >= 0 ? dp(2f) : -dp(2f)), y2 + mTextPaint.getTextSize() / 3f, mTextPaint);
            } else {
                float r = mDrawHole ? mRadius * (1f + mHoleRadiusPercent / 100f) / 2f : mRadius * 0.7f;
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, mCenterX + cos * r, mCenterY + sin * r, mTextPaint);
            }
        }
        mTextPaint.setTextSize(sp(10f));
    }

    private String labelOf(PieEntry e, float total, ValueFormatter formatter) {
        float value = mUsePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
        // Label and value share one line here; the library draws entry labels and values as
        // separate texts.
        return (e.getLabel() != null ? e.getLabel() + " " : "") + formatter.getFormattedValue(value);
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    private float angleAt(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                mTouchStartAngle = angleAt(event.getX(), event.getY()) - mRotationAngle;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - mTouchStartX, event.getY() - mTouchStartY) > slop) {
                    mDragging = true;
                }
                if (mDragging && mRotationEnabled) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setRotationAngle(angleAt(event.getX(), event.getY()) - mTouchStartAngle);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    if (mHighLightPerTapEnabled) {
                        selectAt(event.getX(), event.getY());
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the slice under a tap; a second tap on it, or a tap beside the pie, clears the selection. */
    private void selectAt(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        double distance = Math.hypot(x - mCenterX, y - mCenterY);
        int index = -1;
        if (set != null && total > 0f && distance <= mRadius
                && (!mDrawHole || distance >= mRadius * mHoleRadiusPercent / 100f)) {
            float angle = ((angleAt(x, y) - mRotationAngle) % 360f + 360f) % 360f;
            float start = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                start += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
                if (angle < start) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0 || isHighlighted(index)) {
            highlightValues(null);
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return;
        }
        PieEntry e = set.getEntryForIndex(index);
        Highlight h = new Highlight(index, e.getY(), 0);
        highlightValues(new Highlight[]{h});
        if (mSelectionListener != null) {
            mSelectionListener.onValueSelected(e, h);
        }
    }
}
