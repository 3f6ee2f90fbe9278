package com.sylevo.cp365.util;

/**
 * The time order the results lists ask for, shared by the football and basketball lists:
 * 0 newest first, 1 oldest first. A list resets it to 0 when it removes a row.
 */
public final class MatchSortState {

    public static int sortType = 0;

    private MatchSortState() {
    }
}
