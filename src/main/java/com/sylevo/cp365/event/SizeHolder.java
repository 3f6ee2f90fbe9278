/*
 * Holds an int size set by the constructor and read through getSize.
 */
package com.sylevo.cp365.event;

public class SizeHolder {

    private int size;

    public SizeHolder(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
