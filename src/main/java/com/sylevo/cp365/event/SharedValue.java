/*
 * Each construction overwrites the static sharedValue, which is then seen by all readers.
 */
package com.sylevo.cp365.event;

public class SharedValue {

    public static String sharedValue = null;

    public SharedValue(String value) {
        sharedValue = value;
    }

}
