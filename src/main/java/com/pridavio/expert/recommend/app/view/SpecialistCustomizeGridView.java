/*
 * GridView that measures its height as tall as its content needs.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * @describe 以最大高度测量，使 GridView 完整显示全部内容
 */
public class SpecialistCustomizeGridView extends GridView {
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        // Integer.MAX_VALUE >> 2 is the largest size that fits a measure spec's size bits. With
        // AT_MOST the grid takes the full height of all its rows.
        int viewHeight = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, viewHeight);
    }

    public SpecialistCustomizeGridView(Context context) {
        super(context);
    }

    public SpecialistCustomizeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
