/*
 * Exposes two private strings through getters; nothing shown here assigns either of them.
 */
package com.sylevo.cp365.event;

public class PairHolder {

    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
