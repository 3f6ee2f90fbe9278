/*
 * Exposes a private title through getTitle; it has no constructor or setter.
 */
package com.sylevo.cp365.event;

public class TitleHolder {

    private String title;

    public String getTitle() {
        return title;
    }
}
