/*
 * Wraps a title and a list of strings. The constructor stores the given list reference itself, so
 * later changes to that list show through getItems.
 */
package com.sylevo.cp365.event;

import java.util.ArrayList;

public class ListHolder {
    String title;
    ArrayList<String> items;

    public ListHolder(String title, ArrayList<String> titles) {
        this.title = title;
        this.items = titles;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }
}
