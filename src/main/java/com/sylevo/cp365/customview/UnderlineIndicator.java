/*
 * Draws a rounded underline beneath the selected tab of a DachshundTabLayout and animates it
 * between tabs. The tab layout passes start and end x positions through setIntValues and drives
 * progress through setCurrentPlayTime. The two ValueAnimators report each step to
 * onAnimationUpdate, which stores the new left and right edges and invalidates only the
 * underline's band so that draw repaints it. Colour and height come from the interface setters and
 * width from setIndicatorWidth, and the bar is centred in the span between left and right.
 */
package com.sylevo.cp365.customview;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.view.animation.LinearInterpolator;

import com.dachshundtablayout.DachshundTabLayout;
import com.dachshundtablayout.indicators.AnimatedIndicatorInterface;

public class UnderlineIndicator implements ValueAnimator.AnimatorUpdateListener, AnimatedIndicatorInterface {

    private DachshundTabLayout tabLayout;
    private LinearInterpolator interpolator;
    private ValueAnimator leftAnimator;
    private ValueAnimator rightAnimator;
    private RectF drawRect;
    private Paint paint;
    private int left;
    private int right;
    private int cornerRadius;
    private int indicatorHeight;
    /**
     * Both start at 0. bottomMargin has no setter here and is assigned directly from within the
     * package.
     */
    int indicatorWidth;
    int bottomMargin;
    private Rect invalidateRect;

    public UnderlineIndicator(DachshundTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        interpolator = new LinearInterpolator();
        leftAnimator = new ValueAnimator();
        leftAnimator.setDuration(500);
        leftAnimator.addUpdateListener(this);
        leftAnimator.setInterpolator(interpolator);

        rightAnimator = new ValueAnimator();
        rightAnimator.setDuration(500);
        rightAnimator.addUpdateListener(this);
        rightAnimator.setInterpolator(interpolator);

        drawRect = new RectF();
        invalidateRect = new Rect();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Starts at the current tab's edges, so a draw before any animation places the bar under
        // the selected tab.
        left = (int) tabLayout.getChildXLeft(tabLayout.getCurrentPosition());
        right = (int) tabLayout.getChildXRight(tabLayout.getCurrentPosition());
        // -1 marks the radius as unset, so the first setSelectedTabIndicatorHeight call uses the
        // height as the corner radius.
        cornerRadius = -1;
    }


    @Override
    public long getDuration() {
        return leftAnimator.getDuration();
    }

    @Override
    public void setSelectedTabIndicatorColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    public void setIntValues(int leftStart, int leftEnd, int middleStart, int middleEnd, int rightStart, int rightEnd) {
        leftAnimator.setIntValues(leftStart, leftEnd);
        rightAnimator.setIntValues(rightStart, rightEnd);
    }

    @Override
    public void setCurrentPlayTime(long currentPlayTime) {
        // Both animators are seeked to the same time, so the two edges move together linearly over
        // the shared 500 ms duration.
        leftAnimator.setCurrentPlayTime(currentPlayTime);
        rightAnimator.setCurrentPlayTime(currentPlayTime);
    }


    @Override
    public void draw(Canvas canvas) {
        drawRect.top = tabLayout.getHeight() - bottomMargin - indicatorHeight; //下边距
        int distance = right - left;
        // 指示器在 Tab 内水平居中
        drawRect.left = left + indicatorHeight / 2 + (distance - indicatorWidth) / 2;
        drawRect.right = right - indicatorHeight / 2 - (distance - indicatorWidth) / 2;
        drawRect.bottom = tabLayout.getHeight() - bottomMargin;
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setSelectedTabIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        if (this.cornerRadius == -1) {
            cornerRadius = indicatorHeight;
        }
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Either animator can trigger this, so both values are read and the edges always come from
        // the same moment.
        left = (int) leftAnimator.getAnimatedValue();
        right = (int) rightAnimator.getAnimatedValue();
        int distance = right - left;
        // Uses the same geometry as draw, so only the strip that the bar now occupies is marked
        // for redraw.
        invalidateRect.top = tabLayout.getHeight() - bottomMargin - indicatorHeight;
        invalidateRect.left = left + indicatorHeight / 2 + (distance - indicatorWidth) / 2;
        invalidateRect.right = right - indicatorHeight / 2 - (distance - indicatorWidth) / 2;
        invalidateRect.bottom = tabLayout.getHeight() - bottomMargin;
        tabLayout.invalidate(invalidateRect);
    }

}
