/*
 * Holds a key string fixed at construction and returned by getKey.
 */
package com.sylevo.cp365.event;

public class KeyHolder {
    private String key;

    public KeyHolder(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
