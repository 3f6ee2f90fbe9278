/*
 * Holds a private key and value string pair set once; it has no getters.
 */
package com.sylevo.cp365.event;

public class ParamPair {

    private String key;
    private String value;

    public ParamPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
