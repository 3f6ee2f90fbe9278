/*
 * Holds a content string fixed at construction and returned by getContent.
 */
package com.sylevo.cp365.event;

public class ContentHolder {

    private String content;

    public ContentHolder(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
