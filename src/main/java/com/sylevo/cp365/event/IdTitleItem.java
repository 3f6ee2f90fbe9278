/*
 * Holds an integer id and a title, both set once in the constructor and read back through their
 * two getters.
 */
package com.sylevo.cp365.event;

public class IdTitleItem {

    private int id;
    private String title;

    public IdTitleItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
