/*
 * Holds an int index set by the constructor and read through getIndex.
 */
package com.sylevo.cp365.event;

public class IndexHolder {

    private int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
