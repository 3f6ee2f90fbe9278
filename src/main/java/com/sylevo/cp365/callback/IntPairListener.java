/*
 * Callback with two int notifications, one primary and one secondary.
 */
package com.sylevo.cp365.callback;

public interface IntPairListener {

    void onPrimaryChanged(int value);

    void onSecondaryChanged(int value);
}
