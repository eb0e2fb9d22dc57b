/*
 * Stand-in for the SwipeToLoadLayout library (not served by the registries): a pull-to-refresh
 * container around one content view. A pull down from the top of the content, or
 * setRefreshing(true), calls onRefresh while refresh is enabled; setRefreshing(false) ends it.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Unlike the library, which finds its content by the swipe_target id and also offers load-more,
 * this stub treats the first child as content and has no load-more at all.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh && (!refreshEnabled || refreshing)) {
            return;
        }
        refreshing = refresh;
        if (refresh && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private boolean contentAtTop() {
        View content = getChildAt(0);
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && refreshEnabled && !refreshing
                && contentAtTop() && event.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() - downY > touchSlop) {
            setRefreshing(true);
        }
        return true;
    }
}
