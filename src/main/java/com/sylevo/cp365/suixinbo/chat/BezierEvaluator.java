package com.sylevo.cp365.suixinbo.chat;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Cubic Bezier evaluator for PointF animations. The two control points are fixed per instance,
 * while the start and end points come from the animator.
 */
public class BezierEvaluator implements TypeEvaluator {

    private PointF startControl;
    private PointF endControl;

    public BezierEvaluator(PointF startControl, PointF endControl) {
        this.startControl = startControl;
        this.endControl = endControl;
    }


    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        // Start and end values must be PointF instances, or the casts throw ClassCastException.
        return interpolate(t, (PointF) startValue, (PointF) endValue);
    }
    /**
     * B(t) = P0 * (1-t)^3 + 3 * P1 * t * (1-t)^2 + 3 * P2 * t^2 * (1-t) + P3 * t^3, (0 &le; t &le; 1).
     *
     * @param t          current interpolation
     * @param startValue value to be interpolated when t=0
     * @param endValue   value to be interpolated when t=1
     */

    public PointF interpolate(float t, PointF startValue, PointF endValue) {

        PointF result = new PointF();

        float tR = 1 - t;

        // At t=0.5 the four weights are 1/8, 3/8, 3/8 and 1/8, so x = (P0 + 3·P1 + 3·P2 + P3) / 8.
        result.x = tR * tR * tR * startValue.x + 3 * tR * tR * t * startControl.x + 3 * tR * t * t * endControl.x + t * t * t * endValue.x;

        result.y = tR * tR * tR * startValue.y + 3 * tR * tR * t * startControl.y + 3 * tR * t * t * endControl.y + t * t * t * endValue.y;

        return result;
    }

}
