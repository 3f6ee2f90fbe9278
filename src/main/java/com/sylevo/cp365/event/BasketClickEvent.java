package com.sylevo.cp365.event;

/**
 * A play-type tap on the basketball page. tabIndex is the pager page it was made on, and type is
 * 0 for let-win-lose or 1 for big-small. Both are fixed at construction.
 */
public class BasketClickEvent {

    private int tabIndex;
    private int type;

    public BasketClickEvent(int tabIndex, int type) {
        this.tabIndex = tabIndex;
        this.type = type;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "BasketClickEvent{tabIndex=" + tabIndex + ", type=" + type + "}";
    }
}
