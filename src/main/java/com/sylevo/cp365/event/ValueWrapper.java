/*
 * Wraps a value string fixed at construction and returned by getValue.
 */
package com.sylevo.cp365.event;

public class ValueWrapper {
    String value;

    public ValueWrapper(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
