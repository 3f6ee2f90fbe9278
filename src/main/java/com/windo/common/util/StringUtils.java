package com.windo.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Null-safe string checks and clean-up of typed input.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, for text that is empty after trimming, and for the literal "null" that some
     * server fields carry instead of a missing value.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        String text = value.toString().trim();
        return text.length() == 0 || "null".equalsIgnoreCase(text);
    }

    /**
     * For typed input: true for null and for text that is empty after trimming.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * Null gives "", anything else is trimmed.
     */
    public static String trim(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Removes every whitespace character, also inside the text: "138 0013 8000" gives
     * "13800138000". Null gives "".
     */
    public static String stripSpaces(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c) && c != '\u3000') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Input as typed on any keyboard: full-width characters ("１３８", "ａｂｃ") become their ASCII
     * forms and all spaces are removed. Null gives "".
     */
    public static String normalize(String text) {
        String stripped = stripSpaces(text);
        StringBuilder sb = new StringBuilder(stripped.length());
        for (int i = 0; i < stripped.length(); i++) {
            char c = stripped.charAt(i);
            if (c >= '\uFF01' && c <= '\uFF5E') {
                c = (char) (c - 0xFEE0);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * A time as the 14 digits "yyyyMMddHHmmss" used in signed requests.
     */
    public static String formatTimestamp(long timeMillis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(timeMillis));
    }
}
