package com.sylevo.cp365.customview;

public class MathUtils {
    /**
     * Limits value to min..max. If min is greater than max, the result is always max.
     */
    public static float clamp(float value, float min, float max) {
        return Math.min(max, Math.max(min, value));
    }

    /**
     * Counts how many item widths a span lying wholly left (negative) or wholly right (positive)
     * of the centred item reaches past it. A span that touches the centred item gives 0. Example:
     * parent 1000, item 200, right 100 gives -ceil(300 / 200) = -2.
     */
    public static int computeOverflowPages(int parent, int item, float left, float right) {
        int startOffset = (parent - item) / 2; // Pixels to the right to make view centered
        int endOffset = (parent + item) / 2; // Pixels to the left to make view centered

        int pages = 0;
        if (left < startOffset && right < startOffset) {
            pages = -(int) Math.ceil((startOffset - right) / item); // Left
        } else if (left > endOffset && right > endOffset) {
            pages = (int) Math.ceil((right - endOffset) / item); // Right
        }

        return pages;
    }
}
