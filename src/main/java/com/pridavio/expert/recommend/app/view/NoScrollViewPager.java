/*
 * A ViewPager that ignores swipes until setScanScroll(true) turns paging by touch on;
 * scrollEnabled starts false.
 */
package com.pridavio.expert.recommend.app.view;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

// 禁止ViewPager滑动
public class NoScrollViewPager extends ViewPager {

    private boolean scrollEnabled;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches to the child pages, and onTouchEvent below does not
        // consume them either.
        if (!scrollEnabled) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public void setScanScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    protected NoScrollViewPager() {
        super(null);
    }
}
