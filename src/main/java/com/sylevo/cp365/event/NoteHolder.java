/*
 * Holds a note string set by the constructor and read through getNote.
 */
package com.sylevo.cp365.event;

public class NoteHolder {
    private String note;

    public NoteHolder(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
