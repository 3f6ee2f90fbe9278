/*
 * Single-method callback receiving a String together with an int index.
 */
package com.sylevo.cp365.callback2;

public interface StringIntCallback {
    void accept(String name,int index);
}
