/*
 * Holds an enabled flag set by the constructor and read through getEnabled.
 */
package com.sylevo.cp365.event;

public class SwitchHolder {
    boolean enabled;

    public SwitchHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
