package com.valrovo.corelib.util;

import java.util.ArrayList;

public class ListUtil {
    /**
     * Creates a mutable <i>empty</i> {@code ArrayList} instance.
     */
    public static <E> ArrayList<E> newArrayList() {
        // Each call returns a new list the caller may change.
        return new ArrayList<E>();
    }
}
