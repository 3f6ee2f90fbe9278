/*
 * Holds an int level set by the constructor and read through getLevel.
 */
package com.sylevo.cp365.event;

public class LevelHolder {
    private int level;

    public LevelHolder(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
