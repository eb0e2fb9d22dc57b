/*
 * Tracks each gesture from ACTION_DOWN in raw screen coordinates and moves the view by the
 * finger's offset from where it started, clamped inside the parent. A gesture that never passes
 * the touch slop becomes performClick on ACTION_UP.
 */
package com.dalvavan.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating view the user drags around its parent; a tap without a drag is a click.
 */
public class DragFloatView extends FrameLayout {
    /**
     * Distance in pixels the finger must travel before the gesture counts as a drag.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    /**
     * The view's position at ACTION_DOWN. Each move adds the finger offset to this start, not to
     * the current position, so the steps do not add up errors.
     */
    private float startX;
    private float startY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                // Consuming DOWN is what makes the later MOVE and UP events of the gesture arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once set, dragging stays true for the rest of the gesture even if the finger
                // returns within the slop, so the gesture ends without a click. With slop 16 and
                // dx = dy = 12, the distance is about 17, a drag.
                dragging |= Math.hypot(dx, dy) > touchSlop;
                if (dragging) {
                    View parent = (View) getParent();
                    // Clamped to 0 through parent width minus own width. If the parent is narrower
                    // than the view, the upper bound goes negative and the max pins x at 0.
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
