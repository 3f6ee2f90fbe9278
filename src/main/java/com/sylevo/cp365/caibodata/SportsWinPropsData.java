/*
 * Holds a flat response with a code, a message and four string values about types and a card, with
 * no nested data object. Every accessor reads or writes a field directly.
 */
package com.sylevo.cp365.caibodata;

public class SportsWinPropsData {

    private String code;
    private String alreadyGetType;
    private String isGetType;
    /**
     * The name is used as it stands by its getter and setter. The value is text, so callers must
     * compare strings, not booleans.
     */
    private String isHaveNnumCard;
    private String numCard;
    private String message;

    public String getAlreadyGetType() {
        return alreadyGetType;
    }

    public String getCode() {
        return code;
    }

    public String getIsGetType() {
        return isGetType;
    }

    public String getIsHaveNnumCard() {
        return isHaveNnumCard;
    }

    public String getMessage() {
        return message;
    }

    public String getNumCard() {
        return numCard;
    }

    public void setAlreadyGetType(String alreadyGetType) {
        this.alreadyGetType = alreadyGetType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsGetType(String isGetType) {
        this.isGetType = isGetType;
    }

    public void setIsHaveNnumCard(String isHaveNnumCard) {
        this.isHaveNnumCard = isHaveNnumCard;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNumCard(String numCard) {
        this.numCard = numCard;
    }
}
