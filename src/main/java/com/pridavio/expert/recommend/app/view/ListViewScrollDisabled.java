/*
 * A ListView whose touch dispatch drops move events, so the list never scrolls under a finger, yet
 * still delivers a row click when the finger lifts over the row it went down on.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ListViewScrollDisabled extends ListView {

    private int downPosition; // touch down的条目

    @Override
    public boolean dispatchTouchEvent(MotionEvent evt) {
        boolean ret = true;
        int action = evt.getActionMasked() & 0xFF;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downPosition = this.pointToPosition((int) evt.getX(), (int) evt.getY());
                ret = super.dispatchTouchEvent(evt);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are not passed on, which is what stops scrolling; ret stays true, so the
                // rest of the gesture keeps coming here.
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifting over a different row, or off the rows, clears the pressed look and drops
                // the event, so no click fires; lifting over the same row passes the event on and
                // the click goes through.
                if (this.pointToPosition((int) evt.getX(), (int) evt.getY()) != downPosition) {
                    // disable 长按，松开时如果位移就重置背景
                    this.setPressed(false);
                    this.setFocusable(false);
                    invalidate();
                    return ret;
                }
                // disable 单击， 强制调用
                super.dispatchTouchEvent(evt);
                break;
            default:
                ret = super.dispatchTouchEvent(evt);
                break;
        }
        return ret;
    }

    protected ListViewScrollDisabled() {
        super(null);
    }

    public ListViewScrollDisabled(Context context) {
        super(context);
    }

    public ListViewScrollDisabled(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
