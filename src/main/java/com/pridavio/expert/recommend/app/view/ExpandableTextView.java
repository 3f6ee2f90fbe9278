/*
 * A TextView that switches between one visible line and twenty on each tap, drawing a down or up
 * arrow bitmap at its bottom-right corner once the text runs past one line. The toggling listener
 * is installed once in initView, and setOnClickListener only stores the caller's listener, so the
 * toggle stays in place and calls that listener after each switch. currentMaxLines is the state
 * the click handler, onDraw and setMaxLines all read.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

public class ExpandableTextView extends TextView{
	private static int collapsedLines = 1;
	
	private static int expandedLines = 20;
	
	// 初始化不显示全部
	private int currentMaxLines = collapsedLines;
	
	private boolean expanded = false;
	
	Bitmap arrowDown;
	
	Bitmap arrowUp;
	
	int arrowWidth;
	int arrowHeight;
	
	private View.OnClickListener userClickListener;
	
	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView(context,attrs);
	}
	
	private void initView(Context context, AttributeSet attrs) {
		setMaxLines(currentMaxLines);
		arrowDown = BitmapFactory.decodeResource(getResources(), R.drawable.to_down);
		arrowUp = BitmapFactory.decodeResource(getResources(), R.drawable.to_up);
		// The extra 5 pixels keep the arrow that far from the right edge; both arrows are placed
		// using the down arrow's size.
		arrowWidth = arrowDown.getWidth()+5;
		arrowHeight = arrowDown.getHeight();
		super.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Any value other than one collapses, so after setMaxLine(5) a tap goes to one
				// line and the next tap to twenty.
				if (currentMaxLines == collapsedLines) {
					currentMaxLines = expandedLines;
					setMaxLines(currentMaxLines);
				} else {
					currentMaxLines = collapsedLines;
					setMaxLines(currentMaxLines);
				}
				if (userClickListener != null) {
					userClickListener.onClick(view);
				}
			}
		});
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Text of one line or fewer gets no arrow; otherwise the arrow is drawn before
		// super.onDraw, so the text is painted over it.
		if (getLineCount() <= collapsedLines) {
			super.onDraw(canvas);
		} else {
			// 绘制右下角的小图标
			if (currentMaxLines == collapsedLines) {
				canvas.drawBitmap(arrowDown, getWidth()-arrowWidth, getHeight()-arrowHeight, null);
			} else {
				canvas.drawBitmap(arrowUp, getWidth()-arrowWidth, getHeight()-arrowHeight, null);
			}
			super.onDraw(canvas);
		}
	}

	public void setMaxLine(int maxLines) {
		currentMaxLines = maxLines;
		setMaxLines(maxLines);
	}
	
	@Override
	public void setMaxLines(int maxlines) {
		super.setMaxLines(maxlines);
		// expanded follows currentMaxLines, not the argument, so currentMaxLines has to be updated
		// first, as setMaxLine and the click handler do.
		if (currentMaxLines == expandedLines) {
			expanded = true;
		} else {
			expanded = false;
		}
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener clickListener) {
		// The listener is not handed to super, which keeps the toggling listener installed; making
		// the view clickable keeps taps arriving.
		if (!isClickable()) {
			setClickable(true);
		}
		userClickListener = clickListener;
	}
}
