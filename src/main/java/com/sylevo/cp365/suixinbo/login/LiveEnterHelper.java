/*
 * Hooks a GestureDetector onto the root layout's touch listener and turns horizontal flings into
 * clearScreen() or restoreScreen(). Those two slide the registered views sideways by animating
 * translationX, then notify an optional ClearScreenListener. The cleared flag makes each direction
 * take effect only once in a row, so repeated swipes the same way do nothing.
 */
package com.sylevo.cp365.suixinbo.login;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.sylevo.cp365.suixinbo.login.view.ClearScreenListener;

/**
 * Swipe-to-clear for a live room: a swipe to the right over the room slides the overlay views
 * (chat, gifts, headers, bars) off the video, a swipe to the left brings them back. The views are
 * moved with translationX only, so the screen's own visibility changes still apply to them.
 */
public class LiveEnterHelper {

    /**
     * Minimum horizontal travel, in the touch coordinates' pixels; e.g. dx 150 with dy 40 counts,
     * dx 100 is ignored, and dx 150 with dy 200 is treated as vertical and ignored.
     */
    private static final int MIN_SWIPE_DISTANCE = 120;

    private final Activity activity;
    private final FrameLayout rootLayout;
    private View[] clearViews = new View[0];
    private ClearScreenListener clearScreenListener;
    private boolean cleared;

    public LiveEnterHelper(Activity activity, FrameLayout rootLayout) {
        this.activity = activity;
        this.rootLayout = rootLayout;
        final GestureDetector detector = new GestureDetector(activity,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        // Claiming the down event is what lets the detector receive the rest of
                        // the gesture and report onFling.
                        return true;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        // The start event can be null when the detector never saw the down of this
                        // gesture.
                        if (e1 == null || e2 == null) {
                            return false;
                        }
                        float dx = e2.getX() - e1.getX();
                        float dy = e2.getY() - e1.getY();
                        if (Math.abs(dx) < MIN_SWIPE_DISTANCE || Math.abs(dx) < Math.abs(dy)) {
                            return false;
                        }
                        if (dx > 0) {
                            clearScreen();
                        } else {
                            restoreScreen();
                        }
                        return true;
                    }
                });
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touches that reach the root itself feed the detector; touches consumed by
                // child views never get here.
                return detector.onTouchEvent(event);
            }
        });
    }

    /** The views a swipe clears; the room's anchor and members keep theirs. */
    public void setClearViews(View... views) {
        // A null varargs array becomes empty, which makes clearScreen() return without doing
        // anything.
        clearViews = views == null ? new View[0] : views;
    }

    public void setClearScreenListener(ClearScreenListener listener) {
        clearScreenListener = listener;
    }

    public boolean isCleared() {
        return cleared;
    }

    public void clearScreen() {
        // With no views registered, cleared stays false and the listener is not told.
        if (cleared || clearViews.length == 0 || activity.isFinishing()) {
            return;
        }
        cleared = true;
        // Width is read at swipe time, so the views shift by the root's full width, off its right
        // edge; if the root has width 0, cleared is still set but nothing moves.
        int width = rootLayout.getWidth();
        for (View view : clearViews) {
            if (view != null) {
                view.animate().translationX(width).setDuration(300).start();
            }
        }
        if (clearScreenListener != null) {
            clearScreenListener.onClearScreen();
        }
    }

    public void restoreScreen() {
        if (!cleared) {
            return;
        }
        // Restoring does not depend on the view list or the activity state, so a cleared screen
        // can always be brought back.
        cleared = false;
        for (View view : clearViews) {
            if (view != null) {
                view.animate().translationX(0).setDuration(300).start();
            }
        }
        if (clearScreenListener != null) {
            clearScreenListener.onRestoreScreen();
        }
    }
}
