package com.sylevo.cp365.caibodata;

/**
 * A category of the guess-record filter (built by the screen).
 */
public class GuessRecordData {
    public int type;
    public String name;

    public GuessRecordData(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
