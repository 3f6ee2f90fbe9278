/*
 * Callback that hands over a typed value together with its position.
 */
package com.sylevo.cp365.callback;

public interface PositionValueListener <T> {

    void setValue(int position, T t);
}
