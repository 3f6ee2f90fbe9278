/*
 * Holds a private name string set once and returned by getName.
 */
package com.sylevo.cp365.event;

public class NameHolder {
    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


}
