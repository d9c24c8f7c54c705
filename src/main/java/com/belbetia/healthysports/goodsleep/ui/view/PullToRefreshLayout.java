package com.belbetia.healthysports.goodsleep.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉加载: a header above the list set by setSlideView. Dragging down while the list is at its top
 * pulls the header out; releasing it at full height shows "正在加载..." and calls the notifier's
 * onPull, until refreshComplete folds it away. setPullGone stops pulling for good (nothing more
 * to load).
 * refreshComplete and setPullGone may be called from any thread.
 */
public class PullToRefreshLayout extends LinearLayout {

    private final TextView headerTv;
    private final int headerHeight;
    private final int touchSlop;
    private PullToRefreshRecyclerView mList;
    private pulltorefreshNotifier mNotifier;
    private boolean pullEnabled = true;
    private boolean refreshing;
    private float downY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = (int) (48 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerTv = new TextView(context);
        headerTv.setGravity(Gravity.CENTER);
        addView(headerTv, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setSlideView(PullToRefreshRecyclerView list) {
        if (mList != null) {
            removeView(mList);
        }
        mList = list;
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public PullToRefreshRecyclerView returnMylist() {
        return mList;
    }

    public void setpulltorefreshNotifier(pulltorefreshNotifier notifier) {
        mNotifier = notifier;
    }

    public void refreshComplete() {
        post(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                setHeaderHeight(0);
            }
        });
    }

    public void setPullGone() {
        post(new Runnable() {
            @Override
            public void run() {
                pullEnabled = false;
                refreshing = false;
                setHeaderHeight(0);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullEnabled || refreshing || mList == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward drag with the list already at its first item starts a pull.
                return ev.getY() - downY > touchSlop && !mList.canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pullEnabled || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The header follows half the drag distance, up to its full height.
                int height = (int) Math.min(headerHeight, Math.max(0, (event.getY() - downY) / 2));
                headerTv.setText(height >= headerHeight ? "松开加载更多" : "下拉加载更多");
                setHeaderHeight(height);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (headerTv.getLayoutParams().height >= headerHeight) {
                    refreshing = true;
                    headerTv.setText("正在加载...");
                    if (mNotifier != null) {
                        mNotifier.onPull();
                    }
                } else {
                    setHeaderHeight(0);
                }
                return true;
        }
        return false;
    }

    private void setHeaderHeight(int height) {
        LayoutParams lp = (LayoutParams) headerTv.getLayoutParams();
        lp.height = height;
        headerTv.setLayoutParams(lp);
    }

    public interface pulltorefreshNotifier {
        void onPull();
    }
}
