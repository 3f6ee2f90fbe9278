/*
 * Holds an int count set by the constructor and read through getCount.
 */
package com.sylevo.cp365.event;

public class CountHolder {

    int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
