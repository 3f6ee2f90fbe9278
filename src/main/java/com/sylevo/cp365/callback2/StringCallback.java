/*
 * Single-method callback that receives one String value from its caller.
 */
package com.sylevo.cp365.callback2;

public interface StringCallback {
    void accept(String name);
}
