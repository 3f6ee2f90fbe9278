// Stand-in for DachshundTabLayout (com.dachshundtablayout.DachshundTabLayout): the support
// library's TabLayout with a pluggable animated indicator (AnimatedIndicatorInterface) that follows
// the ViewPager. Layout attributes (res/values/attrs_stubs.xml): ddIndicatorColor,
// ddIndicatorHeight.
package com.dachshundtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dachshundtablayout.indicators.AnimatedIndicatorInterface;

public class DachshundTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {
    private AnimatedIndicatorInterface animatedIndicator;
    private ViewPager pager;
    private int indicatorColor;
    private int indicatorHeight;
    private int currentPosition;

    public DachshundTabLayout(Context context) {
        this(context, null);
    }

    public DachshundTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorColor = readColor(context, attrs, "ddIndicatorColor", 0xFFFFFFFF);
        indicatorHeight = readDimension(context, attrs, "ddIndicatorHeight", HelperUtils.dpToPx(6));
        // The animated indicator replaces the built-in one.
        super.setSelectedTabIndicatorHeight(0);
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static int readColor(Context context, AttributeSet attrs, String name, int def) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId(context, name)});
        int value = a.getColor(0, def);
        a.recycle();
        return value;
    }

    private static int readDimension(Context context, AttributeSet attrs, String name, int def) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId(context, name)});
        int value = a.getDimensionPixelSize(0, def);
        a.recycle();
        return value;
    }

    public void setAnimatedIndicator(AnimatedIndicatorInterface indicator) {
        animatedIndicator = indicator;
        if (indicator != null) {
            indicator.setSelectedTabIndicatorColor(indicatorColor);
            indicator.setSelectedTabIndicatorHeight(indicatorHeight);
            placeIndicator(currentPosition, currentPosition, 0f);
        }
        invalidate();
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        super.setupWithViewPager(viewPager, autoRefresh);
        pager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            currentPosition = viewPager.getCurrentItem();
        }
    }

    /** The tab the indicator stands on (or leaves from, during a move). */
    public int getCurrentPosition() {
        return currentPosition;
    }

    private View tabView(int position) {
        View strip = getChildAt(0);
        if (!(strip instanceof ViewGroup)) {
            return null;
        }
        return ((ViewGroup) strip).getChildAt(position);
    }

    public float getChildXLeft(int position) {
        View tab = tabView(position);
        return tab == null ? 0 : tab.getLeft();
    }

    public float getChildXCenter(int position) {
        View tab = tabView(position);
        return tab == null ? 0 : (tab.getLeft() + tab.getRight()) / 2f;
    }

    public float getChildXRight(int position) {
        View tab = tabView(position);
        return tab == null ? 0 : tab.getRight();
    }

    private void placeIndicator(int from, int to, float fraction) {
        if (animatedIndicator == null) {
            return;
        }
        animatedIndicator.setIntValues((int) getChildXLeft(from), (int) getChildXLeft(to),
                (int) getChildXCenter(from), (int) getChildXCenter(to),
                (int) getChildXRight(from), (int) getChildXRight(to));
        animatedIndicator.setCurrentPlayTime((long) (fraction * animatedIndicator.getDuration()));
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        placeIndicator(currentPosition, currentPosition, 0f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn until setAnimatedIndicator is called. The library instead starts with
        // its dachshund indicator, chosen by the ddAnimatedIndicator attribute, which this stub
        // never reads.
        if (animatedIndicator != null) {
            animatedIndicator.draw(canvas);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        int next = positionOffset > 0 && tabView(position + 1) != null ? position + 1 : position;
        placeIndicator(position, next, next == position ? 0f : positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
            currentPosition = pager.getCurrentItem();
            placeIndicator(currentPosition, currentPosition, 0f);
        }
    }
}
