/*
 * Holds a private value string set once and returned by getValue.
 */
package com.sylevo.cp365.event;

public class ValueCarrier {

    private String value;

    public ValueCarrier(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
