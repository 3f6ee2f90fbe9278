/*
 * Callback that reports an int value paired with a string key.
 */
package com.sylevo.cp365.callback;

public interface StringIntListener {
    void onValueChanged(String key, int value);
}
