/*
 * Scroller whose explicit-duration scrolls take scaleFactor times as long. The default factor of 1
 * changes nothing, while a factor of 2 turns a 250 ms scroll into 500 ms; the product is truncated
 * to an int.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * scaleFactor为比例因子，double类型，默认为1
 * 继承Scroller后，重写startScroll（，duration）方法，
 * duration设置为duration*scaleFactor，可以将滚动的时长缩放
 */

public class ScaledScroller extends Scroller {

    private double scaleFactor = 1;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context,interpolator);
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
    }
}
