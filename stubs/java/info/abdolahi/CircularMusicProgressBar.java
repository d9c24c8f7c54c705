// Stand-in for CircularMusicProgressBar (info.abdolahi; the library is not served): an ImageView that shows
// its image cut to a circle inside a progress ring (0..100, clockwise from the top), with optional centre
// text. Dragging round the ring sets the progress, a tap is a click and a long press is reported too.
package info.abdolahi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CircularMusicProgressBar extends AppCompatImageView {
    private float mValue;
    private String mCenterText;
    private OnCircularSeekBarChangeListener mListener;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private final RectF mRing = new RectF();
    private final float mRingWidth;
    private final GestureDetector mGestureDetector;

    public CircularMusicProgressBar(Context context) {
        this(context, null);
    }

    public CircularMusicProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularMusicProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ring width and colours are fixed here. The attrs go only to the ImageView, so the
        // library's own XML attributes for the border and progress colours and widths have no
        // effect, as they would in CircularMusicProgressBar.
        float density = getResources().getDisplayMetrics().density;
        mRingWidth = 5 * density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(mRingWidth);
        mTrackPaint.setColor(Color.rgb(225, 225, 230));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mRingWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.rgb(80, 130, 230));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.rgb(60, 60, 60));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics()));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                if (mListener != null) {
                    mListener.onClick(CircularMusicProgressBar.this);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mListener != null) {
                    mListener.onLongPress(CircularMusicProgressBar.this);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                getParent().requestDisallowInterceptTouchEvent(true);
                double angle = Math.toDegrees(Math.atan2(e2.getX() - getWidth() / 2f, getHeight() / 2f - e2.getY()));
                setValue((float) ((angle + 360) % 360 / 3.6), true);
                return true;
            }
        });
    }

    /** Sets the progress, 0..100. */
    public void setValue(float value) {
        setValue(value, false);
    }

    private void setValue(float value, boolean fromUser) {
        mValue = Math.max(0f, Math.min(value, 100f));
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, (int) mValue, fromUser);
        }
    }

    public void setCenterText(String text) {
        mCenterText = text;
        invalidate();
    }

    public void setOnCircularBarChangeListener(OnCircularSeekBarChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - mRingWidth / 2f;
        // The image fills the circle inside the ring.
        mClip.reset();
        mClip.addCircle(cx, cy, Math.max(0f, radius - mRingWidth), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();

        mRing.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mRing, 0f, 360f, false, mTrackPaint);
        canvas.drawArc(mRing, -90f, mValue * 3.6f, false, mProgressPaint);
        if (mCenterText != null && !mCenterText.isEmpty()) {
            canvas.drawText(mCenterText, cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
        }
    }
}
