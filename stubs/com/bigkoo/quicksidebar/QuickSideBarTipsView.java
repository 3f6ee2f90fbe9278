// Stand-in for QuickSideBar (com.bigkoo.quicksidebar.QuickSideBarTipsView): the bubble that shows
// the letter being touched on a QuickSideBarView, at that letter's height. Layout attributes
// (res/values/attrs_stubs.xml): sidebarBackgroundColor, sidebarTextColor, sidebarTextSize.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QuickSideBarTipsView extends FrameLayout {
    private final TextView bubble;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (56 * density);
        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(QuickSideBarView.readColor(context, attrs, "sidebarTextColor", 0xFFFFFFFF));
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                QuickSideBarView.readDimension(context, attrs, "sidebarTextSize", 28 * density));
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(QuickSideBarView.readColor(context, attrs, "sidebarBackgroundColor", 0xFF2196F3));
        bubble.setBackground(background);
        bubble.setVisibility(INVISIBLE);
        addView(bubble, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /** Shows text centred at height y (the letter's middle in the side bar). */
    public void setText(String text, int position, float y) {
        bubble.setText(text);
        bubble.setTranslationY(y - bubble.getLayoutParams().height / 2f);
        bubble.setVisibility(VISIBLE);
    }
}
