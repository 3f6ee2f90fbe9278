package com.sylevo.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Small text helpers: lottery names by lottery id, and encoding of a value so it can be stored
 * inside an '&'-joined string.
 */
public class ExpandableRecyclerAdapter {

    private static final Map<String, String> LOTTERY_NAMES = new HashMap<>();

    static {
        LOTTERY_NAMES.put("20106", "冠军");
        LOTTERY_NAMES.put("20107", "冠亚军");
    }

    private ExpandableRecyclerAdapter() {
    }

    /**
     * The display name of a lottery id, or an empty string for an id with no name.
     */
    public static String getLotteryName(String lotteryId) {
        String name = LOTTERY_NAMES.get(lotteryId);
        return name == null ? "" : name;
    }

    /**
     * Makes value safe as one field of an '&'-joined string: null becomes an empty string and
     * each '&' becomes the full-width '＆', which reads the same but doesn't split the field.
     */
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("&", "＆");
    }
}
