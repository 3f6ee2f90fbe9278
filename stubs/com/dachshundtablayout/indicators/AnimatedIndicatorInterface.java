// Stand-in for DachshundTabLayout (com.dachshundtablayout.indicators.AnimatedIndicatorInterface):
// an indicator the tab layout animates between tabs. The layout hands it the start and end of the
// move (left, centre and right edges) and the move's progress as a play time, and lets it draw.
package com.dachshundtablayout.indicators;

import android.graphics.Canvas;

public interface AnimatedIndicatorInterface {
    /** Length of a whole move, in ms. */
    long getDuration();

    void setSelectedTabIndicatorColor(int color);

    void setSelectedTabIndicatorHeight(int height);

    void setIntValues(int startXLeft, int endXLeft, int startXCenter, int endXCenter, int startXRight, int endXRight);

    /** Progress of the move, 0..getDuration(). */
    void setCurrentPlayTime(long currentPlayTime);

    void draw(Canvas canvas);
}
