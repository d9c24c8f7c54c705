package com.belbetia.healthysports.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度轮: a rim ring, an inner circle and a bar arc of progress degrees (0-360) drawn clockwise
 * from the top, with thin contour lines at the ring's edges. A bar as wide as the wheel's radius
 * fills it like a pie.
 * Changes of progress are animated: the bar moves spinSpeed degrees every delayMillis ms toward
 * the new value.
 */
public class ProgressWheel extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint contourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private int barWidth = 20;
    private int barLength = 60;
    private float spinSpeed = 2f;
    private int delayMillis = 10;
    private int progress = 0;
    private float shownProgress = 0;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStyle(Paint.Style.STROKE);
        contourPaint.setStyle(Paint.Style.STROKE);
        contourPaint.setStrokeWidth(1);
        rimPaint.setColor(0xAADDDDDD);
        barPaint.setColor(0xAA000000);
        circlePaint.setColor(0x00000000);
        contourPaint.setColor(0xAA000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outerRadius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (outerRadius <= 0) {
            return;
        }
        float stroke = Math.min(barWidth, outerRadius);
        float arcRadius = outerRadius - stroke / 2;
        arcBounds.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);

        canvas.drawCircle(cx, cy, outerRadius - stroke, circlePaint);
        rimPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, arcRadius, rimPaint);
        barPaint.setStrokeWidth(stroke);
        canvas.drawArc(arcBounds, -90, shownProgress, false, barPaint);
        canvas.drawCircle(cx, cy, outerRadius, contourPaint);
        canvas.drawCircle(cx, cy, outerRadius - stroke, contourPaint);

        if (shownProgress != progress) {
            float step = Math.min(spinSpeed, Math.abs(progress - shownProgress));
            shownProgress += progress > shownProgress ? step : -step;
            postInvalidateDelayed(delayMillis);
        }
    }

    /**
     * @param progress degrees of the bar, 0 to 360
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setRimShader(Shader shader) {
        rimPaint.setShader(shader);
        invalidate();
    }

    public void setRimColor(int color) {
        rimPaint.setColor(color);
        invalidate();
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setContourColor(int color) {
        contourPaint.setColor(color);
        invalidate();
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        invalidate();
    }

    /**
     * Length in degrees of a spinning bar. This wheel only shows progress, so the value is stored
     * and not drawn.
     */
    public void setBarLength(int barLength) {
        this.barLength = barLength;
    }

    /**
     * @param spinSpeed degrees the bar moves per step
     */
    public void setSpinSpeed(float spinSpeed) {
        this.spinSpeed = spinSpeed;
    }

    /**
     * @param delayMillis ms between two steps of the bar
     */
    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }
}
