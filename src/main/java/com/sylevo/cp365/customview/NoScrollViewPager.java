/*
 * ViewPager whose swipe paging can be switched off. It starts switched off, so pages change only
 * through setCurrentItem until setNoScroll(false) is called.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

	private boolean noScroll = true;
	
	public void setNoScroll(boolean noScroll)
	{
		this.noScroll = noScroll;
	}
	

	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false here and in onInterceptTouchEvent means the pager neither takes nor
		// consumes touches, so its pages still receive them while the pager never drags.
		return noScroll?false:super.onTouchEvent(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return noScroll?false:super.onInterceptTouchEvent(ev);
	}

}
