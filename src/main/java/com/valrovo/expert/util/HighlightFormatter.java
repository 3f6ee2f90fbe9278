package com.valrovo.expert.util;

import android.text.Spanned;

import com.windo.common.util.PageTracker;

/**
 * Styles parts of a text: {@link #highlight} marks a part with a colour and size and
 * {@link #format} turns text holding such parts into styled text.
 */
public class HighlightFormatter {

    private final PageTracker tracker = new PageTracker();

    /**
     * {@code color} may carry alpha, e.g. "#df000000".
     */
    public String highlight(String color, int sizePx, String text) {
        return tracker.colorText(color, sizePx, text);
    }

    public Spanned format(String text) {
        return tracker.fromHtml(text);
    }
}
