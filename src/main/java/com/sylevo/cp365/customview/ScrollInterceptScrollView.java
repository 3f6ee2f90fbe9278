/*
 * A NestedScrollView that takes a touch gesture away from its children as soon as the finger has
 * moved vertically farther than the system touch slop from where it went down. Horizontal movement
 * alone is left to the default interception logic.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 滚动事件拦截
 */

public class ScrollInterceptScrollView extends NestedScrollView {
    /**
     * Raw screen position of the last ACTION_DOWN; only downY is compared later.
     */
    private int downX;
    private int downY;
    private int touchSlop;

    public ScrollInterceptScrollView(Context context) {
        this(context, null);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            //一点点按下去时
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates measure distance on screen, so they do not shift as this view
                // scrolls its content.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            // 拖动过程中
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // 判断按下去的时候和滑动时候的位置
                if (Math.abs(moveY - downY) > touchSlop) {
                    // Returning true steals the rest of the gesture from the child; with a slop of
                    // 8px, a 9px vertical drag is intercepted.
                    return true;
                }
        }
        // ACTION_DOWN always reaches the superclass, so it can set up its own drag tracking.
        return super.onInterceptTouchEvent(ev);
    }
}
