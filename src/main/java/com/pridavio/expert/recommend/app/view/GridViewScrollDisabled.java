/*
 * A GridView that measures to the full height of all its cells instead of scrolling, for nesting
 * inside a scrolling parent.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewScrollDisabled extends GridView {
    public GridViewScrollDisabled(Context context) {
        super(context, null, 0);
    }

    public GridViewScrollDisabled(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public GridViewScrollDisabled(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30-bit size field holds, and
        // AT_MOST lets the grid take as much as its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
