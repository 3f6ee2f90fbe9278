package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a frosted copy of another view (the screen under a popup menu): the blurred view is drawn
 * into a bitmap at 1/DOWNSAMPLE of its size, box-blurred, scaled back up with filtering and
 * covered with a light overlay. With no blurred view set it draws nothing.
 */
public class BlurringView extends View {

    private static final int DOWNSAMPLE = 8;
    private static final int RADIUS = 2;
    private static final int OVERLAY = Color.argb(0xAA, 0xFF, 0xFF, 0xFF);

    private View blurredView;
    private Bitmap small;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();
    private boolean drawingCopy;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        if (blurredView == null && small != null) {
            small.recycle();
            small = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View source = blurredView;
        if (source == null || source.getWidth() == 0 || source.getHeight() == 0) {
            return;
        }
        int w = Math.max(1, source.getWidth() / DOWNSAMPLE);
        int h = Math.max(1, source.getHeight() / DOWNSAMPLE);
        if (small == null || small.getWidth() != w || small.getHeight() != h) {
            if (small != null) {
                small.recycle();
            }
            small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        small.eraseColor(Color.TRANSPARENT);
        Canvas sc = new Canvas(small);
        // Our own position relative to the blurred view, so the copy lines up with what it covers.
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        source.getLocationInWindow(theirs);
        sc.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        sc.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
        // The blurred view usually contains this view: it is left out of the copy.
        drawingCopy = true;
        try {
            source.draw(sc);
        } finally {
            drawingCopy = false;
        }
        boxBlur(small, RADIUS);
        dst.set(0, 0, w * DOWNSAMPLE, h * DOWNSAMPLE);
        canvas.drawBitmap(small, null, dst, paint);
        canvas.drawColor(OVERLAY);
    }

    @Override
    public void draw(Canvas canvas) {
        // Skipped while this view's own parent is being drawn into the copy.
        if (drawingCopy) {
            return;
        }
        super.draw(canvas);
    }

    /**
     * A plain two-pass box blur of the bitmap's pixels, radius r.
     */
    static void boxBlur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        pass(px, tmp, w, h, r, true);
        pass(tmp, px, w, h, r, false);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static void pass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = horizontal ? in[line * w + k] : in[k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                int v = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                if (horizontal) {
                    out[line * w + i] = v;
                } else {
                    out[i * w + line] = v;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (small != null) {
            small.recycle();
            small = null;
        }
    }
}
