/*
 * Single-method callback that receives one int value from its caller.
 */
package com.sylevo.cp365.callback2;

public interface IntCallback {
    void accept(int num);
}
