/*
 * Holds a public final text string that is fixed at construction.
 */
package com.sylevo.cp365.event;

public class TextBox {

    public final String text;

    public TextBox(String text) {
        this.text = text;
    }



}
