/*
 * Draws an on/off toggle whose only state is the checked flag. onDraw reads that flag to pick the
 * track colour and the side the thumb sits on, and onClick and setChecked change it and then
 * invalidate to redraw. The view registers itself as its own click listener, so a later
 * setOnClickListener call would replace the flip.
 */
package com.belbetia.healthysports.goodsleep.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belbetia.healthysports.goodsleep.R;

/**
 * 开关按钮: a rounded track with a round thumb, drawn in code. A tap flips it and reports the new
 * state; setChecked only sets the state and reports nothing.
 */
public class SwitchButton extends View implements View.OnClickListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnChangedListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 52dp x 30dp unless the layout gives exact sizes.
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size from the layout, takes the smaller one under an at-most
        // limit and otherwise uses the wish; at density 2 the wish is 104 x 60 px.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Half the height rounds the track's ends into semicircles and centres the thumb
        // vertically.
        float radius = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(checked ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(track, radius, radius, paint);

        // The thumb is inset by a tenth of the height; for h = 60, radius is 30, margin 6, thumb
        // radius 24.
        float margin = h / 10;
        // With w = 104 and radius 30, the thumb's centre sits at 30 when off and 74 when on.
        float cx = checked ? w - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, radius - margin, paint);
    }

    @Override
    public void onClick(View v) {
        // The state flips before the listener is called, so OnChanged always receives the new
        // value.
        checked = !checked;
        invalidate();
        if (listener != null) {
            listener.OnChanged(checked);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public interface OnChangedListener {
        void OnChanged(boolean checkState);
    }
}
