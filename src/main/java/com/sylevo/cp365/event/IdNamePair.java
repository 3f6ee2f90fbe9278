/*
 * Holds an int id and a name from the constructor; only the id has a getter.
 */
package com.sylevo.cp365.event;

public class IdNamePair {

    private int id;
    private String name;

    public IdNamePair(int id, String name) {

        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

}
