/*
 * Holds a value string set by the constructor and read through getValue.
 */
package com.sylevo.cp365.event;

public class ValueHolder {
    String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
