package com.sylevo.cp365.image;

/**
 * Pass types (串法) of the gold bets: {number of matches, name}. A parlay holds 1 to 8 matches.
 */
public final class OptionsProvider {
    private static final String[][] PASS_OPTIONS = {
            {"1", "单关"}, {"2", "2串1"}, {"3", "3串1"}, {"4", "4串1"},
            {"5", "5串1"}, {"6", "6串1"}, {"7", "7串1"}, {"8", "8串1"}};

    private OptionsProvider() {
    }

    public static String[][] getPassOptions() {
        return PASS_OPTIONS;
    }
}
