// Stand-in for WheelView (com.contrarywind.view.WheelView; the library is not served): a vertical wheel that
// shows the adapter's items around a centre band. Dragging and flinging turn it, it always comes to rest
// on one item, a tap on another item turns to it, and each time it rests the OnItemSelectedListener gets
// the index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Draws the items flat, each fading with distance from the centre band; the wheel turns by drag,
 * fling or tap, always snaps to one item, and reports that item to the listener only once the
 * wheel rests, while setCurrentItem and setAdapter move it without a report. The library's wheel
 * instead draws its items on a curved 3D face, can loop, shows labels, and offers colour, gravity
 * and visible-count settings, none of which this stub has. The library also shows IPickerViewData
 * items by their getPickerViewText, where this stub shows String.valueOf of each item.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private DividerType mDividerType = DividerType.FILL;
    private float mLineSpacingMultiplier = 1.6f;
    private int mCurrentItem;
    /** Turned distance in pixels; 0 puts the first item in the centre band. */
    private float mOffset;
    private boolean mFlinging;
    private boolean mSnapping;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(sp(18f));
        mDividerPaint.setColor(Color.rgb(210, 210, 210));
        mDividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                mFlinging = false;
                mSnapping = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                getParent().requestDisallowInterceptTouchEvent(true);
                mOffset = Math.max(0f, Math.min(mOffset + dy, maxOffset()));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                mScroller.fling(0, (int) mOffset, 0, (int) -vy, 0, 0, 0, (int) maxOffset());
                mFlinging = true;
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int steps = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                scrollTo(indexAt(mOffset) + steps);
                return true;
            }
        });
    }

    /** Item text size, in sp. */
    public void setTextSize(float size) {
        if (size > 0f) {
            mTextPaint.setTextSize(sp(size));
            mOffset = mCurrentItem * itemHeight();
            requestLayout();
            invalidate();
        }
    }

    /** Item height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0f) {
            mLineSpacingMultiplier = multiplier;
            mOffset = mCurrentItem * itemHeight();
            requestLayout();
            invalidate();
        }
    }

    public void setDividerType(DividerType type) {
        mDividerType = type;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(Math.min(mCurrentItem, Math.max(0, count() - 1)));
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    /** Null stops the reports. */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Puts the item at index in the centre at once, without a report. */
    public void setCurrentItem(int index) {
        mScroller.forceFinished(true);
        mFlinging = false;
        mSnapping = false;
        mCurrentItem = Math.max(0, Math.min(index, Math.max(0, count() - 1)));
        mOffset = mCurrentItem * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        return mTextPaint.getFontMetricsInt(null) * mLineSpacingMultiplier;
    }

    private float maxOffset() {
        return Math.max(0, count() - 1) * itemHeight();
    }

    private int indexAt(float offset) {
        return Math.max(0, Math.min(Math.round(offset / itemHeight()), Math.max(0, count() - 1)));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Turns smoothly to the item at index; it is reported when the wheel rests. */
    private void scrollTo(int index) {
        int target = (int) (Math.max(0, Math.min(index, Math.max(0, count() - 1))) * itemHeight());
        mScroller.startScroll(0, (int) mOffset, 0, target - (int) mOffset, 250);
        mSnapping = true;
        postInvalidateOnAnimation();
    }

    private void settle() {
        mOffset = indexAt(mOffset) * itemHeight();
        mCurrentItem = indexAt(mOffset);
        invalidate();
        if (mListener != null && count() > 0) {
            mListener.onItemSelected(mCurrentItem);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (mFlinging) {
            mFlinging = false;
            scrollTo(indexAt(mOffset));
        } else if (mSnapping) {
            mSnapping = false;
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !mFlinging && !mSnapping) {
            scrollTo(indexAt(mOffset));
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth() + (int) mTextPaint.getTextSize() * 4, widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float bandTop = centerY - itemHeight / 2f;
        float bandBottom = centerY + itemHeight / 2f;
        int first = (int) Math.floor((mOffset - centerY) / itemHeight) - 1;
        int last = (int) Math.ceil((mOffset + centerY) / itemHeight) + 1;
        float widest = 0f;
        for (int i = Math.max(0, first); i <= Math.min(last, count() - 1); i++) {
            String text = String.valueOf(mAdapter.getItem(i));
            float y = centerY + i * itemHeight - mOffset;
            float distance = Math.abs(y - centerY) / (centerY + itemHeight);
            boolean selected = y > bandTop && y < bandBottom;
            mTextPaint.setColor(selected ? Color.rgb(40, 40, 40) : Color.rgb(160, 160, 160));
            mTextPaint.setAlpha((int) (255 * Math.max(0.25f, 1f - distance)));
            canvas.drawText(text, centerX, y - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            widest = Math.max(widest, mTextPaint.measureText(text));
        }
        float left = 0f;
        float right = getWidth();
        if (mDividerType == DividerType.WRAP && widest > 0f) {
            left = centerX - widest / 2f - itemHeight / 4f;
            right = centerX + widest / 2f + itemHeight / 4f;
        }
        canvas.drawLine(left, bandTop, right, bandTop, mDividerPaint);
        canvas.drawLine(left, bandBottom, right, bandBottom, mDividerPaint);
    }
}
