/*
 * Draws a row of page dots, one per page, with one of them marked as selected. setIndicatorSize
 * makes the dot views, and setSelectedPosition only restyles the dots that already exist.
 * Drawables can be given before or after the count: each setter restyles whatever dots exist, and
 * rebuild restyles them again. When no drawable is set for a state, that state falls back to a 6dp
 * oval: white when selected, half-transparent white otherwise.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Page dots under a banner or card pager: one dot per page, the selected one drawn with the
 * selected (on) drawable, the others with the normal (off) drawable.
 */
public class TopicListIndicator extends LinearLayout {

    /**
     * A null value here makes refresh draw the built-in oval instead.
     */
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    private int leftMargin;
    private int size;
    /**
     * Always 0 when size is 0; otherwise in 0..size-1, because setSelectedPosition wraps its
     * input.
     */
    private int selected;

    public TopicListIndicator(Context context) {
        this(context, null);
    }

    public TopicListIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The default gap is 5dp converted to pixels. setLeftMargin replaces it with a raw pixel
        // value.
        leftMargin = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Only restyles the dots and does not recreate them. If no dots exist yet, it just stores the
     * drawable for the next rebuild.
     */
    public TopicListIndicator setNormalDrawable(Drawable drawable) {
        normalDrawable = drawable;
        refresh();
        return this;
    }

    public TopicListIndicator setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        refresh();
        return this;
    }

    public TopicListIndicator setOffDrawable(Drawable drawable) {
        return setNormalDrawable(drawable);
    }

    public TopicListIndicator setUnselectedDrawable(Drawable drawable) {
        return setNormalDrawable(drawable);
    }

    public TopicListIndicator setOnDrawable(Drawable drawable) {
        return setSelectedDrawable(drawable);
    }

    /** Space before each dot but the first, in px. */
    public TopicListIndicator setLeftMargin(int margin) {
        // Margins are fixed when each dot's LayoutParams are made, so a new gap needs the dots
        // rebuilt.
        leftMargin = margin;
        rebuild();
        return this;
    }

    /** Shows count dots and selects the first. */
    public void setIndicatorSize(int count) {
        // A negative count is treated as 0, which leaves no dots.
        size = Math.max(0, count);
        selected = 0;
        rebuild();
    }

    public void setSelectedPosition(int position) {
        // Without this check, the modulo below would divide by zero when there are no dots.
        if (size == 0) {
            return;
        }
        // Wraps any int into range. With size 4, position 5 gives 1, and -1 gives ((-1 % 4) + 4) %
        // 4 = 3.
        selected = ((position % size) + size) % size;
        refresh();
    }

    public int getSelectedPosition() {
        return selected;
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = i == 0 ? 0 : leftMargin;
            addView(dot, lp);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView dot = (ImageView) getChildAt(i);
            boolean on = i == selected;
            Drawable d = on ? selectedDrawable : normalDrawable;
            // One Drawable object cannot be shown by several views at once, so each dot gets its
            // own copy from the constant state. mutate keeps the copies' changes apart. Only a
            // drawable without a constant state is shared as it is.
            dot.setImageDrawable(d != null ? d.getConstantState() != null
                    ? d.getConstantState().newDrawable().mutate() : d : dot(on));
            // Also sets the view's selected state, so a state-list drawable can pick its selected
            // image.
            dot.setSelected(on);
        }
    }

    private Drawable dot(boolean on) {
        GradientDrawable g = new GradientDrawable();
        g.setShape(GradientDrawable.OVAL);
        int px = (int) (6 * getResources().getDisplayMetrics().density);
        g.setSize(px, px);
        g.setColor(on ? Color.WHITE : Color.parseColor("#80FFFFFF"));
        return g;
    }
}
