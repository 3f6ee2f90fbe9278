/*
 * Holds a private enabled flag set once and read through isEnabled.
 */
package com.sylevo.cp365.event;

public class FlagHolder {
    private boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
