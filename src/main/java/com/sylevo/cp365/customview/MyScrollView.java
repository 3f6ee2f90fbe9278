/*
 * ScrollView that reports each scroll position change, together with itself, to at most one
 * listener.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView
{
	
	
	public MyScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public MyScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MyScrollView(Context context)
	{
		super(context);
	}
	
	public interface OnScrollChangedListener
	{
		void onScrolled(MyScrollView view,int l, int t, int oldl, int oldt);
	}
	
	private OnScrollChangedListener scrollListener=null;
	
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		// The superclass runs first; the listener then gets the new and old offsets in pixels,
		// with l and t being the new horizontal and vertical positions.
		super.onScrollChanged(l, t, oldl, oldt);
		if(scrollListener!=null)
		{
			scrollListener.onScrolled(this, l, t, oldl, oldt);
		}
	}



	/**
	 * Replaces any earlier listener; passing null stops the callbacks.
	 */
	public void setOnScollChangedListener(OnScrollChangedListener listener) {
		this.scrollListener = listener;
	}

}
