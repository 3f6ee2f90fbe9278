package com.sylevo.cp365.util;

/**
 * Lenient number parsing for values the server sends as text.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * The integer in text (surrounding blanks ignored; "12.0" gives 12), or defValue when text is
     * null, empty or not a number.
     */
    public static int parseInt(String text, int defValue) {
        if (text == null) {
            return defValue;
        }
        String trimmed = text.trim();
        if (trimmed.length() == 0) {
            return defValue;
        }
        try {
            return Integer.parseInt(trimmed);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(trimmed);
            } catch (NumberFormatException e2) {
                return defValue;
            }
        }
    }

    /**
     * The number in text, or defValue when text is null, empty or not a number.
     */
    public static double parseDouble(String text, double defValue) {
        if (text == null || text.trim().length() == 0) {
            return defValue;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
