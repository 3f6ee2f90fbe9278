/*
 * Draws a ring from max and progress, which the setters keep in range and onDraw reads.
 * setProgress redraws with postInvalidate, which may be called from any thread, while setMax uses
 * invalidate, which belongs on the UI thread.
 */
package com.sylevo.widget.mission;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download progress: a grey ring with the done part drawn as an arc and the percent in the
 * middle. The game lists show it in place of the download button while a download runs.
 */
public class RoundProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths and text size are given in dp and scaled by density.
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2 * density);
        arcPaint.setColor(Color.parseColor("#A82FFC"));
        textPaint.setColor(Color.parseColor("#A82FFC"));
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        // A zero or negative max falls back to 100, so the divisions in onDraw never divide by
        // zero.
        this.max = max <= 0 ? 100 : max;
        invalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /** Values outside 0..max are clamped (the download events send -1 before the first bytes). */
    public synchronized void setProgress(int progress) {
        // Clamped against the current max, so set max before progress; a later setMax does not
        // clamp it again. With max 100, -1 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The diameter is the smaller side less one stroke width, because the stroke is centred on
        // the oval's edge; the oval is centred both ways.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The arc starts at -90 degrees, the top, and sweeps clockwise; e.g. 25 of 100 sweeps 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * progress / max, false, arcPaint);
        // Moving the baseline by half of ascent plus descent centres the text vertically.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        // Integer percent, rounded down: 1 of 3 shows 33%.
        canvas.drawText(progress * 100 / max + "%", getWidth() / 2f, y, textPaint);
    }
}
