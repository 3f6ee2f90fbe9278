/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.sylevo.cp365.callback;

public interface ActionListener {

    void onAction();
}
