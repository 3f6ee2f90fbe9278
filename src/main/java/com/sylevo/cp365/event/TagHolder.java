/*
 * Holds a private tag string set once and returned by getTag.
 */
package com.sylevo.cp365.event;

public class TagHolder {

    private String tag;

    public TagHolder(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

}
