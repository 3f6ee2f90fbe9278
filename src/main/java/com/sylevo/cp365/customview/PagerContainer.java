/*
 * Wraps a ViewPager, which must be its first child, so that neighbouring pages drawn outside the
 * pager's bounds stay visible. While a page scroll is in progress it redraws on every scrolled
 * frame, and when overlap is enabled it lifts the selected page above its neighbours by elevation.
 * Touches on the container are relayed into the pager, and a nonzero page offset computed at
 * release moves the current item.
 */
package com.sylevo.cp365.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	boolean scrolling = false;
	boolean overlapEnabled = false;
	private Point center = new Point();
	private Point downPoint = new Point();
	
	public ViewPager getViewPager() {
		return viewPager;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Dragging and settling both count as scrolling; only idle stops the redraws.
		scrolling = state != ViewPager.SCROLL_STATE_IDLE;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (scrolling) {
			invalidate();
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (!overlapEnabled) {
			return;
		}
		// Visits pages from two before to one after the selection, clipped to the adapter's range:
		// position 5 gives 3 to 6, and position 0 gives 0 and 1. The selected page gets elevation
		// 8 and the others 0, and fragment pages that have no view yet are skipped.
		for (int i = position >= 2 ? position - 2 : 0; i < viewPager.getAdapter().getCount()
				&& i < position + 2; i++) {

			Object page = viewPager.getAdapter().instantiateItem(viewPager, i);
			if(page instanceof Fragment){
				Fragment fragment = (Fragment)page;
				if (fragment.getView() == null) {
					continue;
				}
				if (i == position) {
					ViewCompat.setElevation(fragment.getView(),8);
				}
				else {
					ViewCompat.setElevation(fragment.getView(),0);
				}
			}
			else {
				ViewGroup pageView = (ViewGroup)page;
				if (i == position) {
					ViewCompat.setElevation(pageView,8);
				}
				else {
					ViewCompat.setElevation(pageView,0);
				}
			}
		}
	}

	public PagerContainer(Context context) {
		super(context);
		initView();
	}

	public PagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView()
	{
		// Turning off child clipping lets the pager's side pages draw outside its bounds.
		setClipChildren(false);
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}
	
	
	@Override
	@SuppressLint("MissingSuperCall")
	protected void onFinishInflate() {
		try {
			// A missing first child, or one that is not a ViewPager, ends up as an
			// IllegalStateException.
			viewPager = (ViewPager) getChildAt(0);
			viewPager.addOnPageChangeListener(this);
		} catch (Exception e) {
			throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		center.x = w/2;
		center.y = h/2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downPoint.x = (int)ev.getX();
			downPoint.y = (int)ev.getY();
			// The down event is moved to the container's centre so the pager receives it inside
			// its own area: in a 1000-pixel-wide container, a tap at x=100 shifts by 400 to x=500.
			ev.offsetLocation(center.x-downPoint.x, center.y-downPoint.y);
			break;
		case MotionEvent.ACTION_UP:
			int overflowPages = MathUtils.computeOverflowPages(getWidth(),viewPager.getWidth(),downPoint.x,ev.getX());
			if(overflowPages != 0) {
				// The current item moves by the computed page count, and the release is shifted by
				// the same offset as the down event.
				int targetItem = overflowPages + viewPager.getCurrentItem();
				viewPager.setCurrentItem(targetItem);
				ev.offsetLocation(center.x-downPoint.x, center.y-downPoint.y);
			}
			break;
		}
		return viewPager.dispatchTouchEvent(ev);
	}

	public void setOverlapEnabled(boolean enable) {
		overlapEnabled = enable;
	}
}
