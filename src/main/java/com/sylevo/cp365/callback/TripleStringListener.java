/*
 * Callback that delivers three strings through onResult.
 */
package com.sylevo.cp365.callback;

public interface TripleStringListener {
    void onResult(String item1, String item2, String item3);
}
