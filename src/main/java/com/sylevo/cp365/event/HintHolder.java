/*
 * Exposes a private hint string through getHint; it has no constructor or setter.
 */
package com.sylevo.cp365.event;

public class HintHolder {

    private String hint;

    public String getHint() {
        return hint;
    }
}
