package com.sylevo.data.model;

/**
 * One brand in a brand list, shown by its name.
 */
public class BrandItem {

    private String name;

    public BrandItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
