/*
 * Custom view that draws a line chart: a gradient-filled area under the line, a dashed reference
 * line, dots, bottom labels and, after a tap, the tapped value. setData stores the labels and
 * listener, then calls showWithAnimation, optionally after a scale-out animation.
 * showWithAnimation posts work that computes the scale, rebuilds the paints at the laid-out size,
 * places the reference line and invalidates. onDraw rebuilds barRects on every pass, and onTouch
 * tests those rectangles to set the one-shot selectedIndex and highlightIndex and call the
 * listener.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibo.R;
import com.valrovo.corelib.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class SportStatistics extends View implements View.OnTouchListener {
    Context context;
    float viewHeight = 0;
    float viewWidth = 0;
    private Paint linePaint;
    private Paint dashPaint;
    Path linePath;
    List<Integer> values = new ArrayList<>();
    List<RectF> barRects = new ArrayList<>();
    List<String> labels = new ArrayList<>();
    private Paint fillPaint;
    private Paint textPaint;
    private Paint highlightTextPaint;
    private Paint axisPaint;
    private Paint dotPaint;
    private Path fillPath;
    Shader fillShader;
    Animation hideAnimation;
    Animation showAnimation;
    OnBarClickListener listener;
    boolean showPoints = false;
    /**
     * The divisor for vertical scaling, raised to at least 10000 so small data sets don't fill the
     * whole height.
     */
    int maxValue = 0;
    /**
     * The largest value before the 10000 floor is applied.
     */
    int maxValueRaw;
    int gradientStartColor = Color.argb(200, 255, 255, 255);
    int pointRadius = 5;
    int bottomMargin = 0;
    int topMargin = 0;   //表格距离顶部的距离，防止最大值的点看不见
    public int selectedIndex = -1;  //表示点击的哪个
    public int highlightIndex = -1; //表示需要高亮那个文字
    int lineY;
    int groupIndex = 0;

    /**
     * Full line height from ascent to descent. It is used as the baseline of the value text so the
     * text sits inside the top edge.
     */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }



    /**
     * Copies the values so later changes to the caller's list do not affect the chart. The scale
     * work is posted so it runs after layout, when getHeight and getWidth are non-zero.
     */
    private void showWithAnimation(final List<Integer> values, final boolean showPoints, final boolean animate, int delay) {
        this.values = new ArrayList<Integer>();
        this.values.addAll(values);
        maxValue  = 0;
        post(new Runnable() {
            @Override
            public void run() {
                for (int value : SportStatistics.this.values) {
                    if (value > maxValue) {
                        maxValue = value;
                    }
                }
                maxValueRaw = maxValue;
                if (maxValue < 10000) {
                    maxValue = 10000;
                }
                // initPaints runs again here so viewHeight, viewWidth and the gradient height come
                // from the laid-out size rather than the zero size seen in the constructor.
                initPaints();
                float originHeight = viewHeight - bottomMargin;
                // Places the reference line at the 5000 level. For example, originHeight 200 and
                // maxValue 10000 give delta 100 and lineY 100+topMargin. With maxValue 20000,
                // delta is 50 and lineY is 150+topMargin.
                float delta = originHeight/(maxValue*1.0f/5000);
                lineY = (int) (originHeight - delta) + topMargin;
                invalidate();
            }
        });
        // When animating, the view stays invisible until the show animation starts after the given
        // delay.
        if (animate) {
            setVisibility(View.INVISIBLE);
            showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sacle_bottom_in);
            showAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {

                    setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                }
            });
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAnimation(showAnimation);
                }
            }, delay);

        }
    }


    public SportStatistics(Context context) {
        super(context);
        // Sizes are converted from dp to pixels here. These fields do not depend on layout, so
        // they are set once.
        pointRadius = AppUtil.dpToPx(3);
        bottomMargin = AppUtil.dpToPx(12);
        topMargin = AppUtil.dpToPx(16);
        this.context = context;
        initPaints();
    }

    public SportStatistics(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointRadius = AppUtil.dpToPx(3);
        bottomMargin = AppUtil.dpToPx(12);
        topMargin = AppUtil.dpToPx(16);
        this.context = context;
        initPaints();

    }

    private void initPaints() {
        // The view registers itself as its own touch listener so taps reach onTouch.
        setOnTouchListener(this);
        viewHeight = getHeight();
        viewWidth = getWidth();

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.rgb(255, 255, 255));
        linePaint.setStyle(Paint.Style.FILL);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setDither(true);
        dashPaint.setColor(Color.parseColor("#e5e5e5"));
        dashPaint.setStyle(Paint.Style.STROKE);
        PathEffect effects = new DashPathEffect(new float[]{5, 1}, 0);
        dashPaint.setPathEffect(effects);
        dashPaint.setStrokeWidth(1);

        linePath = new Path();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(4);
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(16);

        highlightTextPaint = new Paint();
        highlightTextPaint.setAntiAlias(true);
        highlightTextPaint.setStrokeWidth(4);
        highlightTextPaint.setColor(Color.WHITE);
        highlightTextPaint.setStyle(Paint.Style.FILL);
        highlightTextPaint.setTextSize(20);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(1);
        axisPaint.setColor(Color.rgb(255, 255, 255));
        axisPaint.setStyle(Paint.Style.STROKE);
        PathEffect effects_axis = new DashPathEffect(new float[]{6, 4, 6, 4}, 1);
        axisPaint.setPathEffect(effects_axis);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(0);
        fillPaint.setColor(Color.rgb(255, 255, 255));
        fillPaint.setStyle(Paint.Style.FILL);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStrokeWidth(2);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(getResources().getColor(R.color.white));


        fillPath = new Path();
        // The gradient runs from the top to the current height. It only spans the chart once
        // showWithAnimation calls initPaints after layout.
        fillShader = new LinearGradient(0, 0, 0, getHeight(), new int[]{gradientStartColor, getResources().getColor(R.color.trans)}, null, Shader.TileMode.CLAMP);

        fillPaint.setShader(fillShader);
    }

    /**
     * Adds up the rounded-up width of each character. For example, widths 5.2 and 6.1 give 6+7=13.
     * A null or empty string gives 0.
     */
    public int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }


    /**
     * Redraws with the stored values, labels and listener without animation. It recomputes the
     * scale and reference line.
     */
    public void refresh() {
        setData(values, showPoints, false, labels, listener, groupIndex);
    }

    public void setData(final List<Integer> values, final boolean showPoints, final boolean animate, List<String> labels, OnBarClickListener listener, int groupIndex) {
        this.listener = listener;
        this.groupIndex = groupIndex;
        this.labels = new ArrayList<String>();
        this.labels.addAll(labels);
        this.showPoints = showPoints;

        // With no previous values or no animation, the new data is shown directly; the 600 ms
        // delay applies only when animating. Otherwise the scale-out animation plays first, and
        // its end hides the view and shows the new data after 10 ms.
        if (this.values == null || this.values.size() == 0 || !animate) {
            showWithAnimation(values,showPoints,animate, 600);
        } else {
            hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sacle_bottom_out);
            startAnimation(hideAnimation);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(View.INVISIBLE);
                    showWithAnimation(values,showPoints,animate, 10);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The plotting height excludes the bottom margin, which holds the labels and the axis
        // line.
        float originHeight = viewHeight - bottomMargin;
        linePath.moveTo(0, lineY);
        linePath.lineTo(getWidth(), lineY);
        canvas.drawPath(linePath, dashPaint);

        if (values == null || values.size() == 0 || labels == null || labels.size() == 0) return;
//画点和线
        for (int i = 0; i < values.size(); i++) {
            // Each value maps to y = originHeight − originHeight·value/maxValue + topMargin, and x
            // is the centre of an equal slot. For example, height 200, max 10000 and value 2500
            // give y 150+topMargin. Width 700 with 7 values puts the first x at 50.
            float y = (originHeight - (originHeight * values.get(i) / maxValue)) + topMargin;
            float x = (float) ((viewWidth / values.size()) * (i + 0.5));

            //重新计算y的值，保证折线图不会超出
            if ((originHeight * values.get(i) / maxValue) < pointRadius) {
                y = originHeight - pointRadius - 1;
            }

            if (y < pointRadius) {
                y = pointRadius + 1;
            }

            if (y > (originHeight - pointRadius)) {
                y = originHeight - pointRadius + 1;
            }

            if (maxValue == 0) {
                y = originHeight - pointRadius - 1;     // 如果最大值是0，就处理下
            }

            // The fill outline starts at the first point, follows each point and, at the last
            // point, drops to the baseline, runs back under the first point and closes before
            // filling. With a single value only the first branch runs, so no fill is drawn.
            if (i == 0) {
                fillPath.moveTo(x, y);
            } else if (i == values.size() - 1) {
                fillPath.lineTo(x, y);
                fillPath.lineTo(x, originHeight);
                fillPath.lineTo((float) (viewWidth / values.size() * 0.5), originHeight);
                fillPath.lineTo((float) (viewWidth / values.size() * 0.5), originHeight - (originHeight * values.get(0)) / maxValue);
                fillPath.close();
                canvas.drawPath(fillPath, fillPaint);
            } else {
                fillPath.lineTo(x, y);
            }

            // Draws the segment to the next point, which goes through the same clamping as the
            // current point.
            if (i != values.size() - 1) {
                float y_next = (originHeight - (originHeight * values.get(i + 1) / maxValue)) + topMargin;
                float x_next = (float) ((viewWidth / values.size()) * (i + 1.5));

                if ((originHeight * values.get(i + 1) / maxValue) < pointRadius) {
                    y_next = originHeight - pointRadius - 1;
                }

                if (y_next < pointRadius) {
                    y_next = pointRadius + 1;
                }

                if (maxValue == 0) {
                    y_next = originHeight - pointRadius - 1;     // 如果最大值是0，就处理下
                }

                if (y_next > (originHeight - pointRadius)) {
                    y_next = originHeight - pointRadius + 1;
                }
                canvas.drawLine(x, y, x_next, y_next, linePaint);
            }
        }


        // The touch rectangles are rebuilt in the dot loop below, so they always match the latest
        // layout and value count.
        barRects.clear();
//画label
        for (int i = 0; i < labels.size(); i++) {
            // Labels are centred on the same slot centres as the values; the slot width comes from
            // the number of values, not labels.
            float xLabel = (float) ((viewWidth / values.size()) * (i + 0.5));
            String label = labels.get(i);
            textPaint.setTextSize(AppUtil.dpToPx(10));
            highlightTextPaint.setTextSize(AppUtil.dpToPx(10));
            int textwidth = getTextWidth(textPaint, label);
            if (highlightIndex == i) {
                canvas.drawText(label, xLabel - (textwidth / 2), viewHeight - 2, highlightTextPaint);
                // The highlight is one-shot: after one highlighted draw the index is reset, so
                // later redraws show the label normally.
                highlightIndex = -1;
            } else {
                canvas.drawText(label, xLabel - (textwidth / 2), viewHeight - 2, textPaint);
            }
        }


//画坐标轴
        canvas.drawLine(0, viewHeight - bottomMargin, getWidth(), viewHeight - bottomMargin, axisPaint);

        //话点

        for (int i = 0; i < values.size(); i++) {
            float y = (originHeight - (originHeight * values.get(i) / maxValue)) + topMargin;
            float x = (float) ((viewWidth / values.size()) * (i + 0.5));
            //重新计算y的值，保证折线图不会超出
            if ((originHeight * values.get(i) / maxValue) < pointRadius) {
                y = originHeight - pointRadius - 1;
            }
            if (y < pointRadius) {
                y = pointRadius + 1;
            }

            if (y > (originHeight - pointRadius)) {
                y = originHeight - pointRadius + 1;
            }

            if (maxValue == 0) {
                y = originHeight - pointRadius - 1;   //如果最大值是0，就处理下
            }
            // Dots are drawn after the line and labels so they sit on top.
            canvas.drawCircle(x, y, pointRadius, linePaint);

            RectF touchRect = new RectF();
            float wx = (viewWidth / values.size()) / 2;
            // Each touch target is the full-height slot of width viewWidth/size centred on the
            // point, so a tap anywhere in a column selects it.
            touchRect.set(x - wx, 0, x + wx, getHeight());
            if (selectedIndex == i) {
                int textwidth = getTextWidth(highlightTextPaint, values.get(i) + "");
                int textHeight = (int) getTextHeight(highlightTextPaint);
                // The value text is centred over the point unless that would overflow an edge. On
                // the left it starts at x, and on the right it ends at x.
                if ((x - textwidth / 2) < 0) {
                    canvas.drawText(values.get(i) + "", x, textHeight, highlightTextPaint);     //左边超出了屏幕
                } else if ((x + textwidth / 2) > viewWidth) {
                    canvas.drawText(values.get(i) + "", x - textwidth, textHeight, highlightTextPaint);   //右边边超出了屏幕
                } else {
                    canvas.drawText(values.get(i) + "", x - textwidth / 2, textHeight, highlightTextPaint);
                }
                // The tapped value is shown for one draw only and then cleared.
                selectedIndex = -1;
            }
            barRects.add(touchRect);
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP selects a column. Every event returns true, so the view keeps receiving
        // the gesture through to the up event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float touchX = event.getX();
            float touchY = event.getY();

            for (int i = 0; i < barRects.size(); i++) {
                if (barRects.get(i).contains(touchX, touchY)) {
                    // The indices are set only when a listener exists. No invalidate is issued
                    // here, so the highlight appears on the next draw.
                    if (listener != null) {
                        selectedIndex = i;
                        highlightIndex = i;

                        listener.onBarClick(groupIndex, i);
                    }
                    return true;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Receives the groupIndex passed to setData with the tapped column's index.
     */
    public interface OnBarClickListener {
        void onBarClick(int groupIndex, int position);
    }
}
