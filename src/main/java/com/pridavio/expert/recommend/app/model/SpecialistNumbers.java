/*
 * Holds one record as plain mutable fields, each with its own getter and setter and no logic
 * between them. Nothing here validates or converts values. Most counters and codes are kept as
 * String, while DISCOUNT is a double and FREE_STATUS, STATUS and PRICE are ints, so arithmetic or
 * comparison on the String fields needs the caller to parse them first. Records are collected in
 * SpecialistNumbersBean, which SpecialistNumbersOut carries as its result.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

/**
 * <p>文件名称： SpecialistNumbers.java</p>
 */
public class SpecialistNumbers implements Serializable {
    /**
     * Kept as text rather than a number, so a value such as "12" must be parsed before it can be
     * summed or compared numerically.
     */
    private String ALL_HIT_NUM;
    /**
     * A double with no range check. It reads 0.0 when unset, and toString prints it through
     * Double.toString, so 0.8 appears as "0.8" and 1 as "1.0".
     */
    private double DISCOUNT;
    private String DIS_HIT_NUM;
    private String END_TIME;
    private String ER_AGINT_ORDER_ID;
    private String ER_ISSUE;
    /**
     * An instance whose setter was never called keeps the int default 0, which the trailing
     * comment maps to free. An absent value therefore cannot be told apart from an explicit 0.
     */
    private int FREE_STATUS;           //0:免费     1:收费
    /**
     * An int defaulting to 0; no code here gives its values a meaning.
     */
    private int STATUS;
    private String EXPERTS_CLASS_CODE;
    private String EXPERTS_NAME;
    private String EXPERTS_NICK_NAME;
    private String HEAD_PORTRAIT;
    private String HIT_NUM;
    private String IS_NEW;
    private String LEVEL_VALUE;
    private String LOTTEY_CLASS_CODE;
    /**
     * An int, so fractional prices cannot be held; it reads 0 when unset.
     */
    private int PRICE;
    private String SOURCE;
    private String STAR;

    /**
     * Each accessor pair copies its field name letter for letter (getALL_HIT_NUM, setALL_HIT_NUM),
     * so renaming a field means renaming both accessors to keep them matched.
     */
    public String getALL_HIT_NUM() {
        return ALL_HIT_NUM;
    }

    public double getDISCOUNT() {
        return DISCOUNT;
    }

    public String getDIS_HIT_NUM() {
        return DIS_HIT_NUM;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public String getER_AGINT_ORDER_ID() {
        return ER_AGINT_ORDER_ID;
    }

    public String getER_ISSUE() {
        return ER_ISSUE;
    }

    public String getEXPERTS_CLASS_CODE() {
        return EXPERTS_CLASS_CODE;
    }

    public String getEXPERTS_NAME() {
        return EXPERTS_NAME;
    }

    public String getEXPERTS_NICK_NAME() {
        return EXPERTS_NICK_NAME;
    }

    public int getFREE_STATUS() {
        return FREE_STATUS;
    }

    public String getHEAD_PORTRAIT() {
        return HEAD_PORTRAIT;
    }

    public String getHIT_NUM() {
        return HIT_NUM;
    }

    public String getIS_NEW() {
        return IS_NEW;
    }

    public String getLEVEL_VALUE() {
        return LEVEL_VALUE;
    }

    public String getLOTTEY_CLASS_CODE() {
        return LOTTEY_CLASS_CODE;
    }

    public int getPRICE() {
        return PRICE;
    }

    public String getSOURCE() {
        return SOURCE;
    }

    public String getSTAR() {
        return STAR;
    }

    public int getSTATUS() {
        return STATUS;
    }

    /**
     * Setters store the argument as given, including null or empty text, with no copy, trim or
     * check.
     */
    public void setALL_HIT_NUM(String aLL_HIT_NUM) {
        ALL_HIT_NUM = aLL_HIT_NUM;
    }

    public void setDISCOUNT(double dISCOUNT) {
        DISCOUNT = dISCOUNT;
    }

    public void setDIS_HIT_NUM(String dIS_HIT_NUM) {
        DIS_HIT_NUM = dIS_HIT_NUM;
    }

    public void setEND_TIME(String eND_TIME) {
        END_TIME = eND_TIME;
    }

    public void setER_AGINT_ORDER_ID(String eR_AGINT_ORDER_ID) {
        ER_AGINT_ORDER_ID = eR_AGINT_ORDER_ID;
    }

    public void setER_ISSUE(String eR_ISSUE) {
        ER_ISSUE = eR_ISSUE;
    }

    public void setEXPERTS_CLASS_CODE(String eXPERTS_CLASS_CODE) {
        EXPERTS_CLASS_CODE = eXPERTS_CLASS_CODE;
    }

    public void setEXPERTS_NAME(String eXPERTS_NAME) {
        EXPERTS_NAME = eXPERTS_NAME;
    }

    public void setEXPERTS_NICK_NAME(String eXPERTS_NICK_NAME) {
        EXPERTS_NICK_NAME = eXPERTS_NICK_NAME;
    }

    public void setFREE_STATUS(int fREE_STATUS) {
        FREE_STATUS = fREE_STATUS;
    }

    public void setHEAD_PORTRAIT(String hEAD_PORTRAIT) {
        HEAD_PORTRAIT = hEAD_PORTRAIT;
    }

    public void setHIT_NUM(String hIT_NUM) {
        HIT_NUM = hIT_NUM;
    }

    public void setIS_NEW(String iS_NEW) {
        IS_NEW = iS_NEW;
    }

    public void setLEVEL_VALUE(String lEVEL_VALUE) {
        LEVEL_VALUE = lEVEL_VALUE;
    }

    public void setLOTTEY_CLASS_CODE(String lOTTEY_CLASS_CODE) {
        LOTTEY_CLASS_CODE = lOTTEY_CLASS_CODE;
    }

    public void setPRICE(int pRICE) {
        PRICE = pRICE;
    }

    public void setSOURCE(String sOURCE) {
        SOURCE = sOURCE;
    }

    public void setSTAR(String sTAR) {
        STAR = sTAR;
    }

    public void setSTATUS(int sTATUS) {
        STATUS = sTATUS;
    }

    @Override
    public String toString() {
        // Concatenates every field except FREE_STATUS, in an order different from the
        // declarations. Null Strings print as "null" and ints as digits, so PRICE 5 gives ",
        // PRICE=5".
        return "SpecialistNumbers [ALL_HIT_NUM=" + ALL_HIT_NUM + ", LOTTEY_CLASS_CODE=" + LOTTEY_CLASS_CODE
                + ", HIT_NUM=" + HIT_NUM + ", PRICE=" + PRICE + ", IS_NEW=" + IS_NEW + ", DIS_HIT_NUM=" + DIS_HIT_NUM
                + ", HEAD_PORTRAIT=" + HEAD_PORTRAIT + ", EXPERTS_NICK_NAME=" + EXPERTS_NICK_NAME
                + ", EXPERTS_CLASS_CODE=" + EXPERTS_CLASS_CODE + ", DISCOUNT=" + DISCOUNT + ", EXPERTS_NAME="
                + EXPERTS_NAME + ", STATUS=" + STATUS + ", END_TIME=" + END_TIME + ", STAR=" + STAR
                + ", ER_AGINT_ORDER_ID=" + ER_AGINT_ORDER_ID + ", SOURCE=" + SOURCE + ", LEVEL_VALUE=" + LEVEL_VALUE
                + ", ER_ISSUE=" + ER_ISSUE + "]";
    }


}
