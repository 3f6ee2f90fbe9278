package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.sunfusheng.marqueeview.MarqueeView;

import java.util.List;

/**
 * One-line ticker that flips through a list of texts (winners, hits, bonus messages).
 */
public class FlipTextView extends MarqueeView {

    public FlipTextView(Context context) {
        super(context);
    }

    public FlipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the texts in turn; an empty list clears the ticker. */
    public void setTextList(List<String> texts) {
        startWithList(texts);
    }
}
