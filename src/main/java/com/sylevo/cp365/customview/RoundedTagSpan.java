/*
 * A text span that draws its characters inside a rounded outline in the given color, reserving
 * exactly the text's width. The outline spans the line's full top-to-bottom box, raised 4 px at
 * the bottom when the TextView has more than one line.
 */
package com.sylevo.cp365.customview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

public class RoundedTagSpan extends ReplacementSpan {

    String colorHex;
    TextView textView;

    public RoundedTagSpan(String colorHex, TextView textView) {
        super();
        this.colorHex = colorHex;
        this.textView = textView;
    }

    /**
     * @return 绘制文本的宽度
     */
    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        RectF rectF;
        if (textView.getLineCount() > 1) {
            rectF = new RectF(x, top, x + measureTextWidth(paint, text, start, end), bottom - 4);
        } else {
            rectF = new RectF(x, top, x + measureTextWidth(paint, text, start, end), bottom);
        }

        // colorHex must be a string Color.parseColor accepts, such as "#RRGGBB", and it is parsed
        // on every draw. The shared paint keeps this color afterwards.
        paint.setColor(Color.parseColor(colorHex));
        // The stroke style is used for the outline only; the text is drawn filled.
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawRoundRect(rectF, 6, 6, paint);
        // Switching back to FILL draws the text solid in the outline color, and leaves the paint
        // in FILL for later drawing.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reports only the text width with no padding, so the outline hugs the glyphs. fm is left
        // untouched, so the line height does not change.
        return Math.round(measureTextWidth(paint, text, start, end));
    }
}
