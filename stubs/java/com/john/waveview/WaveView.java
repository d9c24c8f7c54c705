// Stand-in for WaveView (com.john.waveview; the library is not served): water filled to the progress level
// (0..100) whose surface is a wave that moves while the level is between empty and full.
package com.john.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    private int mProgress;
    private float mPhase;
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBehindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFrontPaint.setColor(Color.argb(170, 90, 150, 235));
        mBehindPaint.setColor(Color.argb(90, 90, 150, 235));
    }

    /** Water level, 0..100. */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float level = getHeight() * (1f - mProgress / 100f);
        float amplitude = Math.min(getHeight() / 20f, 12 * getResources().getDisplayMetrics().density);
        drawWave(canvas, level, amplitude, mPhase + (float) Math.PI / 2f, mBehindPaint);
        drawWave(canvas, level, amplitude, mPhase, mFrontPaint);
        // The surface keeps moving while the level is between empty and full.
        if (isShown() && getWidth() > 0 && mProgress > 0 && mProgress < 100) {
            mPhase = (mPhase + 0.08f) % (float) (2 * Math.PI);
            postInvalidateOnAnimation();
        }
    }

    private void drawWave(Canvas canvas, float level, float amplitude, float phase, Paint paint) {
        int width = getWidth();
        mPath.reset();
        mPath.moveTo(0, getHeight());
        for (int x = 0; x <= width; x += 4) {
            mPath.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(1, width) + phase));
        }
        mPath.lineTo(width, getHeight());
        mPath.close();
        canvas.drawPath(mPath, paint);
    }
}
