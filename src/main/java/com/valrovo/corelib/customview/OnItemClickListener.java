package com.valrovo.corelib.customview;

import android.view.View;

/**
 * Click on an item of a list, grid or popup. {@code position} is the item's index, or for some
 * popups the clicked view's id; the sender documents which.
 */
public interface OnItemClickListener {
    void onclick(View view, int position);
}
