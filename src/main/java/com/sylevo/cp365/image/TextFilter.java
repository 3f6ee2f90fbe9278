package com.sylevo.cp365.image;

import java.util.regex.Pattern;

/**
 * Turns the HTML-ish text of posts into plain display text: line-break tags become new lines,
 * other tags are dropped and the common entities are decoded.
 */
public final class TextFilter {

    private static final Pattern BREAK = Pattern.compile("(?i)<\\s*br\\s*/?\\s*>|<\\s*/\\s*p\\s*>");
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    private TextFilter() {
    }

    /**
     * For example "a<br/>b &amp; <b>c</b>" gives "a\nb & c". Null gives "".
     */
    public static String filter(String text) {
        if (text == null) {
            return "";
        }
        String result = BREAK.matcher(text).replaceAll("\n");
        result = TAG.matcher(result).replaceAll("");
        return result.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
    }
}
