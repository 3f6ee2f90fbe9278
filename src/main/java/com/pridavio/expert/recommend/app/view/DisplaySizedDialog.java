/*
 * Base dialog with a fixed style whose window is stretched to the full display size. The
 * constructor sets the layout, sizes the window, then calls the subclass hooks initViews,
 * initListeners and initData in that order.
 */
package com.pridavio.expert.recommend.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.pridavio.expert.recommend.app.R;

/**
 * 描述：按屏幕尺寸设置大小的Dialog扩展类
 */

public abstract class DisplaySizedDialog extends Dialog{

	public DisplaySizedDialog(Context context, int layResID) {
		super(context, R.style.BaseDialog);
		// The hooks run inside the superclass constructor, so subclass field initialisers have not
		// run yet when they are called.
		setupDialog(layResID);
	}

	private void setupDialog(int layResID) {
		setContentView(layResID);
		applyDisplaySize();
		initViews();
		initListeners();
		initData();
	}

	private void applyDisplaySize() {
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		Display dis = getWindow().getWindowManager().getDefaultDisplay();
		//魅族机型高度减去 100 像素
		if ("Meizu".equals(android.os.Build.MANUFACTURER)) {
			// On such a device a 1920-pixel display gives a 1820-pixel window.
			wl.height = (int) (dis.getHeight() * 1 - 100);
		} else {
			wl.height = (int) (dis.getHeight() * 1);
		}

		wl.width = (int) (dis.getWidth() * 1);
		window.setAttributes(wl);
	}

	protected abstract void initData();

	protected abstract void initListeners();

	protected abstract void initViews();

}
