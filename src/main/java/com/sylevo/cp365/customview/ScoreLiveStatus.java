/*
 * Draws a small status badge from a text string. When the string holds any of the digits 0–9, it
 * becomes a 35dp square with a white disk, the string centred in 13dp black text and a ring whose
 * yellow arc grows clockwise from the top. Otherwise only the string is drawn, in 11dp text, in a
 * 35dp by 12dp box. setStatus stores the string, derives the arc angle from its digits and changes
 * the top margin, while onMeasure and onDraw both branch on getTime, so all three agree on which
 * layout is in use. The text and ring paints are created lazily and reused on every draw.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.valrovo.corelib.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ScoreLiveStatus extends View {
    Paint textPaint;
    Paint circlePaint;
    /**
     * Three dp, used as the ring stroke width, the inset of innerRect and the gap subtracted from
     * half the width to get the disk radius.
     */
    int margin = AppUtil.dpToPx(3);
    /**
     * Holds the strings "0" to "9"; getTime keeps only characters found here. getNumList hands out
     * this same list, so changes made through it alter what counts as a digit until initNumList
     * rebuilds it.
     */
    List<String> numList = new ArrayList<>();
    Rect textBounds = new Rect();
    String status;
    RectF outerRect, innerRect;
    /**
     * Degrees of yellow arc, set only in setStatus; it stays 0 until a status with digits is set
     * through that method.
     */
    int sweepAngle;

    public ScoreLiveStatus(Context context) {
        this(context, null);
    }

    public ScoreLiveStatus(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ScoreLiveStatus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ScoreLiveStatus, 0, 0);

        try {
            // Takes the first attribute of the ScoreLiveStatus styleable as the initial status,
            // which may be null. Unlike setStatus, this path leaves sweepAngle at 0 and does not
            // touch margins.
            status = a.getString(0);
        } finally {
            a.recycle();
        }
        // the ring is drawn inside the outer box, inset by the stroke width
        outerRect = new RectF(0, 0, AppUtil.dpToPx(35), AppUtil.dpToPx(35));
        // Sized for the 35dp square that onMeasure reports when digits exist, which is also the
        // only branch that draws the ring.
        innerRect = new RectF(margin, margin, AppUtil.dpToPx(35) - margin, AppUtil.dpToPx(35) - margin);
        initNumList();
    }

    private void initNumList() {
        numList.clear();
        for (int i = 0; i < 10; i++) {
            numList.add(i + "");
        }
    }

    public Paint getCirclePaint() {
        if (circlePaint == null) {
            circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(margin);
        }
        return circlePaint;
    }

    public List<String> getNumList() {
        return numList;
    }

    public Paint getPaint() {
        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(getResources().getColor(R.color.black));
            textPaint.setTextSize(AppUtil.dpToPx(11));
        }
        return textPaint;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Concatenates the status's digit characters in order, e.g. "a1b2" gives "12". It returns ""
     * for a null or empty status or when no digit appears, and that empty result selects the
     * text-only layout.
     */
    public String getTime() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(status))
            for (char c : status.toCharArray()) {
                if (numList.contains(String.valueOf(c))) {
                    sb.append(c);
                }
            }
        return sb.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null or empty status draws nothing beyond the base view.
        if (!TextUtils.isEmpty(status)) {
            int
                    centerX = getWidth() / 2,
                    centerY = getHeight() / 2,
                    radius = centerX - margin
                    ;
            if (getTime().length() > 0) {
                // The text paint keeps the default fill style, so this circle is a solid white
                // disk behind the text.
                getPaint().setColor(getResources().getColor(R.color.white));
                canvas.drawCircle(centerX, centerY, radius, getPaint());
                getPaint().setTextSize(AppUtil.dpToPx(13));
                // center the text on the view using its measured bounds
                getPaint().setColor(getResources().getColor(R.color.black));
                getPaint().getTextBounds(status, 0, status.length(), textBounds);
                // Subtracting the bounds' exact centre from the view centre puts the glyphs'
                // visual middle on the view centre, both across and down, instead of aligning the
                // baseline.
                canvas.drawText(status, centerX - textBounds.exactCenterX(), centerY - textBounds.exactCenterY(), getPaint());

                getCirclePaint().setColor(getResources().getColor(R.color.black));
                // A full 360° black arc forms the ring track under the progress arc.
                canvas.drawArc(innerRect, 360F, 360F, false, getCirclePaint());
                getCirclePaint().setColor(getResources().getColor(R.color.matchdetails_yellow));
                // Starting at -90° puts the start of the arc at the top; a positive sweep runs
                // clockwise, e.g. 180 covers the right half.
                canvas.drawArc(innerRect, -90F, sweepAngle, false, getCirclePaint());
            } else {
                // The shared paint may still be at 13dp from the digit branch, so the size is
                // reset before measuring. Its colour is already black, either from creation or
                // from the reset in the digit branch.
                getPaint().setTextSize(AppUtil.dpToPx(11));
                getPaint().getTextBounds(status, 0, status.length(), textBounds);
                canvas.drawText(status, centerX - textBounds.exactCenterX(), centerY - textBounds.exactCenterY(), getPaint());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size from the superclass is overwritten here, so the parent's measure specs have no
        // effect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getTime().length() > 0) {
            setMeasuredDimension(AppUtil.dpToPx(35), AppUtil.dpToPx(35));
        } else {
            setMeasuredDimension(AppUtil.dpToPx(35), AppUtil.dpToPx(12));
        }
    }

    public void setStatus(String status) {
        this.status = status;
        initNumList();
        // Scales the digit value so that 90 maps to a full turn: "45" gives 45 / 90 × 360 = 180°,
        // and "30" gives 120°.
        if (getTime().length() > 0) sweepAngle = (int) (Integer.valueOf(getTime()) * 1.0f / 90 * 360);
        // Casting requires layout params to be set already and to be MarginLayoutParams. The top
        // margin becomes 10dp with digits and 35dp without.
        if (getTime().length() > 0) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).setMargins(0, AppUtil.dpToPx(10), 0, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).setMargins(0, AppUtil.dpToPx(35), 0, 0);
        }
        // Schedules a redraw with the new text and arc.
        invalidate();
    }
}
