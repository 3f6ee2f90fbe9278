/*
 * Holds a public, mutable boolean flag that stays false unless a value is given.
 */
package com.sylevo.cp365.event;

public class FlagBox {

    public boolean flag;

    public FlagBox(){}

    public FlagBox(boolean flag) {
        this.flag = flag;
    }

}
