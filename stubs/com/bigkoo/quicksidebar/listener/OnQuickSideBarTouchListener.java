// Stand-in for QuickSideBar (com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener).
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    /** The finger moved onto letter (index position), whose middle is at y in the bar. */
    void onLetterChanged(String letter, int position, float y);

    /** The finger went down on (true) or left (false) the bar. */
    void onLetterTouching(boolean touching);
}
