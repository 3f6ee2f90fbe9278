package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page icons under a ViewPager: one icon per page, the current page drawn with the
 * selected icon and the others with the normal one. The setters return this so they can be
 * chained.
 */
public class IconPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private Bitmap normalIcon;
    private Bitmap selectedIcon;
    private ViewPager pager;
    private int selected;
    private final int spacing;

    public IconPagerIndicator(Context context) {
        this(context, null);
    }

    public IconPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(6 * context.getResources().getDisplayMetrics().density);
    }

    public IconPagerIndicator setNormalIcon(Bitmap icon) {
        normalIcon = icon;
        requestLayout();
        invalidate();
        return this;
    }

    public IconPagerIndicator setSelectedIcon(Bitmap icon) {
        selectedIcon = icon;
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * Follows the pager from now on. Call it after the adapter is set; a later adapter change is
     * picked up on the next page change.
     */
    public IconPagerIndicator setPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(this);
        }
        this.pager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            selected = pager.getCurrentItem();
        }
        requestLayout();
        invalidate();
        return this;
    }

    private int pageCount() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private int iconWidth() {
        int w = normalIcon == null ? 0 : normalIcon.getWidth();
        return Math.max(w, selectedIcon == null ? 0 : selectedIcon.getWidth());
    }

    private int iconHeight() {
        int h = normalIcon == null ? 0 : normalIcon.getHeight();
        return Math.max(h, selectedIcon == null ? 0 : selectedIcon.getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int width = count == 0 ? 0 : count * iconWidth() + (count - 1) * spacing;
        width += getPaddingLeft() + getPaddingRight();
        int height = iconHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        int iconWidth = iconWidth();
        int iconHeight = iconHeight();
        int total = count * iconWidth + (count - 1) * spacing;
        // The row is centred in the view.
        int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2;
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - iconHeight) / 2;
        for (int i = 0; i < count; i++) {
            Bitmap icon = i == selected && selectedIcon != null ? selectedIcon : normalIcon;
            if (icon != null) {
                int x = left + i * (iconWidth + spacing) + (iconWidth - icon.getWidth()) / 2;
                int y = top + (iconHeight - icon.getHeight()) / 2;
                canvas.drawBitmap(icon, x, y, null);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
