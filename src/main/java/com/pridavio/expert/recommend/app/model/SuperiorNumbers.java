/*
 * Holds one record with the same fields as SpecialistNumbers except FREE_STATUS, plus an int RN.
 * Each is a plain mutable field with one getter and one setter and no logic. There is no toString
 * override, so printing an instance shows only the class name and hash code. Records are gathered
 * in SuperiorNumbersBean, which starts with an empty list.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

public class SuperiorNumbers implements Serializable {

    private String ALL_HIT_NUM;
    /**
     * A double with no range check; 0.0 when unset.
     */
    private double DISCOUNT;
    private String DIS_HIT_NUM;
    private String END_TIME;
    private String ER_AGINT_ORDER_ID;
    private String ER_ISSUE;
    /**
     * An int defaulting to 0; no code here gives its values a meaning.
     */
    private int STATUS;
    private String EXPERTS_CLASS_CODE;
    private String EXPERTS_NAME;
    private String EXPERTS_NICK_NAME;
    private String HEAD_PORTRAIT;
    /**
     * Stored as text, so "9" sorts after "10" unless the value is parsed first; the same holds for
     * ALL_HIT_NUM and DIS_HIT_NUM.
     */
    private String HIT_NUM;
    private String IS_NEW;
    private String LEVEL_VALUE;
    private String LOTTEY_CLASS_CODE;
    /**
     * A whole-number price that reads 0 both when unset and when set to 0.
     */
    private int PRICE;
    /**
     * An int defaulting to 0 when the record never sets it.
     */
    private int RN;
    private String SOURCE;
    private String STAR;

    /**
     * Accessors copy the field names letter for letter, so a rename must update the field, getter
     * and setter together.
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

    public int getRN() {
        return RN;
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
     * Setters store whatever they are given, including null, without copying or checking.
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

    public void setRN(int rN) {
        RN = rN;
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


}
