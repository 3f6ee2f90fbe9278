/*
 * Draws a close bitmap near the right edge of an AppCompatEditText, vertically centred, while the
 * field has focus and holds text, and clears the text when a touch goes down on that bitmap. The
 * three-argument constructor decodes the bitmap once and caches its size. onDraw decides whether
 * the icon shows and records the result in iconVisible. onTouchEvent reads that flag and uses the
 * same position helpers, so the hit area starts at the drawn icon's left and top edges and runs to
 * the view's right and bottom edges.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sylevo.caibo.R;

public class EditTextWithCloseIcon extends AppCompatEditText {

    public EditTextWithCloseIcon(Context context) {
        this(context, null);
    }

    public EditTextWithCloseIcon(Context context, AttributeSet attrs) {
        // Passes the theme's editTextStyle as the default style attribute, so a view inflated from
        // XML is styled like a normal edit text.
        this(context, attrs, R.attr.editTextStyle);
    }

    /**
     * Gap, in pixels, between the icon and the right edge. iconOffsetY moves the icon up from the
     * vertical centre.
     */
    float iconPaddingRight = 10;
    float iconOffsetY = 0;

    public EditTextWithCloseIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EditTextWithCloseIcon, 0, 0);
        try {
            // Reads index 0 of the styleable. When the attribute is absent it falls back to
            // xclosesbig, so a bitmap is always decoded here and its size is cached for
            // positioning.
            closeIconRes = ta.getResourceId(0, R.drawable.xclosesbig);
            closeIconBitmap = BitmapFactory.decodeResource(getResources(), closeIconRes);
            iconWidth = closeIconBitmap.getWidth();
            iconHeight = closeIconBitmap.getHeight();
        } finally {
            // Recycling in finally returns the TypedArray even if decoding throws.
            ta.recycle();
        }
    }

    @DrawableRes
    int closeIconRes;
    Bitmap closeIconBitmap;
    float iconWidth;
    float iconHeight;
    boolean iconVisible = false;
    boolean focused = true;


    private float getImgPositionX() {
        // Example: view width 300, icon width 40 and padding 10 give x = 250.
        return getWidth() - iconWidth - iconPaddingRight;
    }

    private float getImgPositionY() {
        // Example: view height 100, icon height 40 and offset 0 give y = 30, which centres the
        // icon.
        return (getHeight() - iconHeight) / 2.0f - iconOffsetY;
    }

    Paint customPaint;

    /**
     * The paint is created on first use and reused on every later draw, so onDraw allocates
     * nothing after the first frame.
     */
    public Paint getCustomPaint() {
        if (customPaint == null) {
            customPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        return customPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // iconVisible is only updated here, so a touch goes by what the last draw showed.
        if (isFocused()) {
            if (getText().length() > 0) {
                iconVisible = true;
                canvas.drawBitmap(closeIconBitmap, getImgPositionX(), getImgPositionY(), getCustomPaint());
            } else {
                iconVisible = false;
            }
        } else {
            iconVisible = false;
        }
        // The icon is drawn before super.onDraw, so text drawn afterwards appears over the bitmap
        // wherever they overlap.
        super.onDraw(canvas);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        this.focused = focused;
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (iconVisible) {
                    float x = event.getX();
                    float y = event.getY();
                    // The bounds are strict. With x = 250 from the example above, a touch at
                    // exactly 250 misses and one at 251 hits.
                    boolean inX = x > getImgPositionX() && x < getWidth();
                    boolean inY = y > getImgPositionY() && y < getHeight();
                    boolean underFinger = inX && inY;
                    if (underFinger) {
                        setText("");
                    }
                }
            }
            break;
        }
        // The event is always passed on, so the normal cursor and focus handling still runs after
        // the text is cleared.
        return super.onTouchEvent(event);
    }
}
