/*
 * Holds one guess option: its name, odds, a type label, a byte play type, an isSeal value, a bet
 * option string and a selection flag. Each string getter maps null to "", so callers never get
 * null text, although the setters still store null as given.
 */
package com.sylevo.cp365.caibodata;

public class BasketBallGuessData {
    private String name;
    private String odds;
    private String betOption;
    private String isSeal;
    private String typeText;
    private byte playType;
    private boolean isSel = false;
    /**
     * Arguments come in the order name, odds, typeText, playType, isSeal, betOption, which differs
     * from the field order, so positional calls must follow this list. isSel is not a parameter
     * and stays false.
     */
    public BasketBallGuessData(String name, String odds, String typeText, byte playType, String isSeal, String betOption) {

        this.name = name;
        this.odds = odds;
        this.typeText = typeText;
        this.playType = playType;
        this.betOption = betOption;
        this.isSeal = isSeal;
    }

    public String getBetOption() {
        if (betOption == null) {
            return "";
        }
        return betOption;
    }

    public String getIsSeal() {
        if (isSeal == null) {
            return "";
        }
        return isSeal;
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public String getOdds() {
        if (odds == null) {
            return "";
        }
        return odds;
    }

    public byte getPlayType() {
        return playType;
    }

    public String getTypeText() {
        if (typeText == null) {
            return "";
        }
        return typeText;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setBetOption(String betOption) {
        this.betOption = betOption;
    }

    public void setIsSeal(String isSeal) {
        this.isSeal = isSeal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public void setPlayType(byte playType) {
        this.playType = playType;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
