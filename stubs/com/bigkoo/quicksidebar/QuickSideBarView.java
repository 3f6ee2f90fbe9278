// Stand-in for QuickSideBar (com.bigkoo.quicksidebar.QuickSideBarView): a vertical strip of index
// letters; touching or sliding over it reports the letter under the finger. Layout attributes
// (declared in res/values/attrs_stubs.xml): sidebarTextColor, sidebarTextColorChoose,
// sidebarTextSize, sidebarTextSizeChoose, sidebarItemHeight.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuickSideBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> letters = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private final int textColor;
    private final int textColorChoose;
    private final float textSize;
    private final float textSizeChoose;
    private final float itemHeight;
    private int choose = -1;
    private OnQuickSideBarTouchListener listener;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textColor = readColor(context, attrs, "sidebarTextColor", 0xFF666666);
        textColorChoose = readColor(context, attrs, "sidebarTextColorChoose", 0xFF2196F3);
        textSize = readDimension(context, attrs, "sidebarTextSize", 12 * density);
        textSizeChoose = readDimension(context, attrs, "sidebarTextSizeChoose", 14 * density);
        itemHeight = readDimension(context, attrs, "sidebarItemHeight", 16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    static int readColor(Context context, AttributeSet attrs, String name, int def) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId(context, name)});
        int value = a.getColor(0, def);
        a.recycle();
        return value;
    }

    static float readDimension(Context context, AttributeSet attrs, String name, float def) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId(context, name)});
        float value = a.getDimension(0, def);
        a.recycle();
        return value;
    }

    public void setLetters(List<String> newLetters) {
        letters.clear();
        if (newLetters != null) {
            letters.addAll(newLetters);
        }
        choose = -1;
        requestLayout();
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    private float top() {
        return (getHeight() - itemHeight * letters.size()) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedW = (int) Math.ceil(Math.max(textSize, textSizeChoose) * 2) + getPaddingLeft() + getPaddingRight();
        int wantedH = (int) Math.ceil(itemHeight * letters.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedW, widthMeasureSpec), resolveSize(wantedH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = top();
        for (int i = 0; i < letters.size(); i++) {
            boolean chosen = i == choose;
            paint.setColor(chosen ? textColorChoose : textColor);
            paint.setTextSize(chosen ? textSizeChoose : textSize);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float y = top + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        int index = (int) Math.floor((event.getY() - top()) / itemHeight);
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onLetterTouching(true);
                }
                // fall through: the letter under the finger counts at once
            case MotionEvent.ACTION_MOVE:
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(index), index, top() + itemHeight * index + itemHeight / 2);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) {
                    listener.onLetterTouching(false);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
