/*
 * Holds one record that combines the expert and pricing fields of SpecialistNumbers with match
 * details such as team, league and match identifiers. Each is a plain mutable field with one
 * getter and one setter. It has no END_TIME, STATUS or FREE_STATUS, and it adds RN. Unlike
 * SpecialistNumbers it does not override toString, so logging an instance prints only the class
 * name and identity hash. Records are gathered in SuperiorBettingBean.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the stream identifier is computed from the
 * class shape and changes when fields are added or removed.
 */
public class SuperiorBetting implements Serializable {

    private String ALL_HIT_NUM;
    private String AWAY_NAME;
    /**
     * A double with no range check, defaulting to 0.0 when never set.
     */
    private double DISCOUNT;
    private String DIS_HIT_NUM;
    private String ER_AGINT_ORDER_ID;
    private String ER_ISSUE;
    private String EXPERTS_CLASS_CODE;
    private String EXPERTS_NAME;
    private String EXPERTS_NICK_NAME;
    private String HEAD_PORTRAIT;
    /**
     * Counters like this one are Strings, so comparing them needs parsing; as text, "9" sorts
     * after "10".
     */
    private String HIT_NUM;
    private String HOME_NAME;
    private String IS_NEW;
    private String LEAGUE_NAME;
    private String LEVEL_VALUE;
    private String LOTTEY_CLASS_CODE;
    private String MATCHES_ID;
    /**
     * Held as free text, unlike the int STATUS in SpecialistNumbers, so comparing the two needs a
     * conversion.
     */
    private String MATCH_STATUS;
    /**
     * Kept as text, so any ordering or time arithmetic depends on the caller parsing its format,
     * which nothing here defines.
     */
    private String MATCH_TIME;
    private String PLAY_ID;
    /**
     * PRICE and RN are ints that read 0 when unset, so a missing value cannot be told from an
     * explicit 0.
     */
    private int PRICE;
    private int RN;
    private String SOURCE;
    private String STAR;

    public String getALL_HIT_NUM() {
        return ALL_HIT_NUM;
    }

    public String getAWAY_NAME() {
        return AWAY_NAME;
    }

    public double getDISCOUNT() {
        return DISCOUNT;
    }

    public String getDIS_HIT_NUM() {
        return DIS_HIT_NUM;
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

    public String getHOME_NAME() {
        return HOME_NAME;
    }

    public String getIS_NEW() {
        return IS_NEW;
    }

    public String getLEAGUE_NAME() {
        return LEAGUE_NAME;
    }

    public String getLEVEL_VALUE() {
        return LEVEL_VALUE;
    }

    public String getLOTTEY_CLASS_CODE() {
        return LOTTEY_CLASS_CODE;
    }

    public String getMATCHES_ID() {
        return MATCHES_ID;
    }

    public String getMATCH_STATUS() {
        return MATCH_STATUS;
    }

    public String getMATCH_TIME() {
        return MATCH_TIME;
    }

    public String getPLAY_ID() {
        return PLAY_ID;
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

    /**
     * Setters assign the argument unchanged, nulls included, with no validation.
     */
    public void setALL_HIT_NUM(String aLL_HIT_NUM) {
        ALL_HIT_NUM = aLL_HIT_NUM;
    }

    public void setAWAY_NAME(String aWAY_NAME) {
        AWAY_NAME = aWAY_NAME;
    }

    public void setDISCOUNT(double dISCOUNT) {
        DISCOUNT = dISCOUNT;
    }

    public void setDIS_HIT_NUM(String dIS_HIT_NUM) {
        DIS_HIT_NUM = dIS_HIT_NUM;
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

    public void setHOME_NAME(String hOME_NAME) {
        HOME_NAME = hOME_NAME;
    }

    public void setIS_NEW(String iS_NEW) {
        IS_NEW = iS_NEW;
    }

    public void setLEAGUE_NAME(String lEAGUE_NAME) {
        LEAGUE_NAME = lEAGUE_NAME;
    }

    public void setLEVEL_VALUE(String lEVEL_VALUE) {
        LEVEL_VALUE = lEVEL_VALUE;
    }

    public void setLOTTEY_CLASS_CODE(String lOTTEY_CLASS_CODE) {
        LOTTEY_CLASS_CODE = lOTTEY_CLASS_CODE;
    }

    public void setMATCHES_ID(String mATCHES_ID) {
        MATCHES_ID = mATCHES_ID;
    }

    public void setMATCH_STATUS(String mATCH_STATUS) {
        MATCH_STATUS = mATCH_STATUS;
    }

    public void setMATCH_TIME(String mATCH_TIME) {
        MATCH_TIME = mATCH_TIME;
    }

    public void setPLAY_ID(String pLAY_ID) {
        PLAY_ID = pLAY_ID;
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

}
