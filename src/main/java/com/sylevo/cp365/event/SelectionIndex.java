/*
 * Holds a mutable int index that starts at -1 until setIndex replaces it.
 */
package com.sylevo.cp365.event;

public class SelectionIndex {

    int index = -1;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
