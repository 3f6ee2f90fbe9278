/*
 * A ViewFlipper that holds a notice list, a MarqueeView item-click listener and a left-padding
 * flag as plain fields behind setters and a getter.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.sunfusheng.marqueeview.MarqueeView;

import java.util.List;

public class GuessingFlipTextView extends ViewFlipper {
    private MarqueeView.OnItemClickListener onItemClickListener;
    private List<String> notices;
    private boolean paddingLeft;

    public List<String> getNotices() {
        return notices;
    }

    public int getPosition() {
        // Expects the current child's tag to be an Integer; a missing tag or another type throws
        // on the cast. An empty flipper throws as well, because getCurrentView returns null.
        return (int) getCurrentView().getTag();
    }

    public void setNotices(List<String> notices) {
        this.notices = notices;
    }


    public void setOnItemClickListener(MarqueeView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPaddingLeft(boolean paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    protected GuessingFlipTextView() {
        // Passes a null Context to the superclass.
        super(null);
    }

    public GuessingFlipTextView(Context context) {
        super(context);
    }

    public GuessingFlipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
