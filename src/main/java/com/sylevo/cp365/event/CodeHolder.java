/*
 * Holds an int code set once in the constructor, with no getter.
 */
package com.sylevo.cp365.event;

public class CodeHolder {

    private int code;

    public CodeHolder(int code) {
        this.code = code;
    }

}
