/*
 * A ListView that measures tall enough to show every row, for nesting inside a scrolling parent,
 * and keeps over-scroll effects off.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec holds lets the list report the height of all
        // its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public void setOverScrollMode(int mode) {
        // The requested mode is ignored; every call sets OVER_SCROLL_NEVER.
        super.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    protected ListViewForScrollView() {
        super(null);
    }

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
