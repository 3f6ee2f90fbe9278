package com.sylevo.caibo;

/**
 * A place (city) shown by LocationAdapter: its name and code.
 */
public class LocationItem {

    public String name;
    public String code;

    public LocationItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
