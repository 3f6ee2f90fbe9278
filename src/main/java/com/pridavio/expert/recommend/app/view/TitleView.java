/*
 * Frame layout holding a single text view whose text and colour are set through the setters. The
 * constructor is protected, so only this package or subclasses create instances.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleView extends  FrameLayout{
	private TextView titleText;
	
	public void setTitleName(int txtId){
		titleText.setText(txtId);
	}
	public void setTitleName(String title){
		titleText.setText(title);
	}
	public void setTitleTextColor(int color){
		titleText.setTextColor(color);
	}

	protected TitleView(Context context) {
		super(context);
		titleText = new TextView(context);
		addView(titleText);
	}
}
