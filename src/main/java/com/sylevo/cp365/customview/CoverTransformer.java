package com.sylevo.cp365.customview;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer for a cover flow: pages beside the current one shrink, slide toward the centre
 * so they overlap it, and may turn about the Y axis. A value of 0 switches its effect off.
 * <p>
 * Arguments, in the order CoverFlow passes them: the shrink per page away from the centre (0.2 =
 * neighbours at 80%), the distance in pixels each neighbour slides toward the centre, extra
 * spacing in pixels added per page of distance, and the largest Y rotation in degrees.
 */
public class CoverTransformer implements ViewPager.PageTransformer {
    private final float scale;
    private final float pagerMargin;
    private final float spaceValue;
    private final float rotationY;

    public CoverTransformer(float scale, float pagerMargin, float spaceValue, float rotationY) {
        this.scale = scale;
        this.pagerMargin = pagerMargin;
        this.spaceValue = spaceValue;
        this.rotationY = rotationY;
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        if (scale != 0f) {
            float realScale = 1f - distance * scale;
            page.setScaleX(realScale);
            page.setScaleY(realScale);
        }
        if (pagerMargin != 0f || spaceValue != 0f) {
            // A page on the right (position > 0) moves left and one on the left moves right.
            float translation = -position * pagerMargin + position * spaceValue;
            page.setTranslationX(translation);
        }
        if (rotationY != 0f) {
            float realRotation = Math.min(rotationY, Math.abs(position * rotationY));
            page.setRotationY(position < 0f ? realRotation : -realRotation);
        }
    }
}
