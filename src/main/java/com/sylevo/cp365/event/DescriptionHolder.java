/*
 * Holds a private description string set once in the constructor and returned unchanged.
 */
package com.sylevo.cp365.event;

public class DescriptionHolder {
    private String description;

    public DescriptionHolder(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
