package com.windo.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decodes URL-encoded (UTF-8) parameter values, e.g. share titles passed in a link.
 */
public class StringCodec {

    private StringCodec() {
    }

    /**
     * "%E5%88%86%E4%BA%AB+x" gives "分享 x". Null gives "", and text that is not valid
     * URL encoding is returned as it is.
     */
    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
