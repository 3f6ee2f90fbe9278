/*
 * Holds a bet count, a gold amount as a string and a multiple, all given to the only constructor
 * and changeable through setters; it implements Serializable.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

public class BetNumBean implements Serializable {

    private int betNum;
    private String gold;
    /**
     * The initial 1 is always overwritten, since the only constructor assigns multiple.
     */
    private int multiple = 1;

    public BetNumBean(String gold, int betNum, int multiple) {
        this.gold = gold;
        this.betNum = betNum;
        this.multiple = multiple;
    }

    public int getBetNum() {
        return betNum;
    }

    public String getGold() {
        return gold;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setBetNum(int betNum) {
        this.betNum = betNum;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
}
