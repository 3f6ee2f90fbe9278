// Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout): a tab strip, here the support
// library's TabLayout. Layout attributes (res/values/attrs_stubs.xml): xTabIndicatorColor,
// xTabIndicatorHeight, xTabTextColor, xTabSelectedTextColor, xTabMode (scrollable|fixed).
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * Only these five xTab attributes are read, so the library's others, such as xTabIndicatorWidth,
 * have no effect in this stub.
 */
public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a;
        if ((a = read(context, attrs, "xTabIndicatorColor")) != null) {
            setSelectedTabIndicatorColor(a.getColor(0, 0));
            a.recycle();
        }
        if ((a = read(context, attrs, "xTabIndicatorHeight")) != null) {
            setSelectedTabIndicatorHeight(a.getDimensionPixelSize(0, 0));
            a.recycle();
        }
        ColorStateList current = getTabTextColors();
        int normalColor = current != null ? current.getDefaultColor() : 0xFF757575;
        int selectedColor = current != null ? current.getColorForState(SELECTED_STATE_SET, normalColor) : 0xFF000000;
        boolean colorsSet = false;
        if ((a = read(context, attrs, "xTabTextColor")) != null) {
            normalColor = a.getColor(0, normalColor);
            colorsSet = true;
            a.recycle();
        }
        if ((a = read(context, attrs, "xTabSelectedTextColor")) != null) {
            selectedColor = a.getColor(0, selectedColor);
            colorsSet = true;
            a.recycle();
        }
        if (colorsSet) {
            setTabTextColors(normalColor, selectedColor);
        }
        if ((a = read(context, attrs, "xTabMode")) != null) {
            setTabMode(a.getInt(0, MODE_FIXED));
            a.recycle();
        }
    }

    /** The attribute's values when the layout sets it (the caller recycles them), else null. */
    private static TypedArray read(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0 || attrs == null) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }
}
