/*
 * Plain data holder for a response made of a result code, a result description and a payload of
 * paging details plus a list of expert entries, each carrying twenty-seven fields. Most entry
 * fields are text; PRICE and FREE_STATUS are int and DISCOUNT is float, so those three read as 0
 * when never set while unset text reads as null. The types hold no logic: getters return stored
 * values, setters overwrite them, and toString chains from the outer bean through the payload to
 * each entry.
 */
package com.pridavio.expert.recommend.app.model;

import java.util.List;

/**
 * 已关注专家信息接口
 */
public class MyAttentionItemBean {

    private String resultCode;
    private String resultDesc;
    /**
     * Payload; null until setResult runs, and toString then prints result=null without failing.
     */
    private Data result;

    /**
     * Returns the stored payload, or null if setResult was never called, so callers should check
     * it before reading pages or entries.
     */
    public Data getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(Data result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    /**
     * Builds a one-line dump; a null result or description prints as the text null rather than
     * throwing, because string concatenation writes a null reference as the four letters null.
     */
    @Override public String toString() {
        return "MyAttentionItemBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Inner class, so creating one with new needs an enclosing bean, as in bean.new Data().
     */
    public class Data {
        private PageInfo pageInfo;
        /**
         * Entries of the page; may be null, and getData hands back this same list rather than a
         * copy.
         */
        private List<ExpertInfo> data;

        public List<ExpertInfo> getData() {
            return data;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * Stores the list by reference, so later changes to the caller's list show through getData
         * and toString.
         */
        public void setData(List<ExpertInfo> data) {
            this.data = data;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Delegates to PageInfo's and the list's own toString, so the output is only as detailed
         * as those are.
         */
        @Override public String toString() {
            return "Data{" +
                    "pageInfo=" + pageInfo +
                    ", data=" + data +
                    '}';
        }
    }

    /**
     * One entry of the list; an inner class like Data, so it too needs an enclosing bean to be
     * built with new.
     */
    public class ExpertInfo {

        private String HIT_NUM;
        private String PLAY_ID;
        private String AWAY_NAME;
        private String EXPERTS_NAME;
        /**
         * Primitive int, so an entry whose price was never set reports 0, not null.
         */
        private int PRICE;
        private String EXPERTS_CLASS_CODE;
        private String MATCH_STATUS;
        private String STAR;
        private String ALL_HIT_NUM;
        private String STATUS;
        private String HEAD_PORTRAIT;
        private String SOURCE;
        private String ER_ISSUE;
        private String DIS_HIT_NUM;
        private String EXPERTS_NICK_NAME;
        private String END_TIME;
        private String IS_NEW;
        /**
         * Primitive float, defaulting to 0.0 when never set; toString prints it through
         * Float.toString, so 0.8f appears as '0.8'.
         */
        private float DISCOUNT;
        private String ER_AGINT_ORDER_ID;
        private String LOTTEY_CLASS_CODE;
        private String LEVEL_VALUE;
        private String HOME_NAME;
        private String MATCH_TIME;
        /**
         * Primitive int, so it reads 0 until setFREE_STATUS is called.
         */
        private int FREE_STATUS;
        private String MATCHES_ID;
        private String LEAGUE_NAME;
        /**
         * Stored as a String while PRICE is an int, so any arithmetic on this value needs parsing
         * first.
         */
        private String GOLDDISCOUNTPRICE;

        public String getALL_HIT_NUM() {
            return ALL_HIT_NUM;
        }

        public String getAWAY_NAME() {
            return AWAY_NAME;
        }

        /**
         * Returns the raw float; comparisons should allow for float rounding, since for example
         * 0.1f is not exactly 0.1.
         */
        public float getDISCOUNT() {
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

        /**
         * Returns 0 both when 0 was set and when the value was never set; the two cases cannot be
         * told apart here.
         */
        public int getFREE_STATUS() {
            return FREE_STATUS;
        }

        public String getGOLDDISCOUNTPRICE() {
            return GOLDDISCOUNTPRICE;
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

        /**
         * As with getFREE_STATUS, 0 may mean either a zero price or a field never set.
         */
        public int getPRICE() {
            return PRICE;
        }

        public String getSOURCE() {
            return SOURCE;
        }

        public String getSTAR() {
            return STAR;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setALL_HIT_NUM(String ALL_HIT_NUM) {
            this.ALL_HIT_NUM = ALL_HIT_NUM;
        }

        public void setAWAY_NAME(String AWAY_NAME) {
            this.AWAY_NAME = AWAY_NAME;
        }

        /**
         * Overwrites the stored discount with no range check, so any float, negative or NaN
         * included, is kept as given.
         */
        public void setDISCOUNT(float DISCOUNT) {
            this.DISCOUNT = DISCOUNT;
        }

        public void setDIS_HIT_NUM(String DIS_HIT_NUM) {
            this.DIS_HIT_NUM = DIS_HIT_NUM;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public void setER_AGINT_ORDER_ID(String ER_AGINT_ORDER_ID) {
            this.ER_AGINT_ORDER_ID = ER_AGINT_ORDER_ID;
        }

        public void setER_ISSUE(String ER_ISSUE) {
            this.ER_ISSUE = ER_ISSUE;
        }

        public void setEXPERTS_CLASS_CODE(String EXPERTS_CLASS_CODE) {
            this.EXPERTS_CLASS_CODE = EXPERTS_CLASS_CODE;
        }

        public void setEXPERTS_NAME(String EXPERTS_NAME) {
            this.EXPERTS_NAME = EXPERTS_NAME;
        }

        public void setEXPERTS_NICK_NAME(String EXPERTS_NICK_NAME) {
            this.EXPERTS_NICK_NAME = EXPERTS_NICK_NAME;
        }

        public void setFREE_STATUS(int FREE_STATUS) {
            this.FREE_STATUS = FREE_STATUS;
        }

        public void setGOLDDISCOUNTPRICE(String GOLDDISCOUNTPRICE) {
            this.GOLDDISCOUNTPRICE = GOLDDISCOUNTPRICE;
        }

        public void setHEAD_PORTRAIT(String HEAD_PORTRAIT) {
            this.HEAD_PORTRAIT = HEAD_PORTRAIT;
        }

        public void setHIT_NUM(String HIT_NUM) {
            this.HIT_NUM = HIT_NUM;
        }

        public void setHOME_NAME(String HOME_NAME) {
            this.HOME_NAME = HOME_NAME;
        }

        public void setIS_NEW(String IS_NEW) {
            this.IS_NEW = IS_NEW;
        }

        public void setLEAGUE_NAME(String LEAGUE_NAME) {
            this.LEAGUE_NAME = LEAGUE_NAME;
        }

        public void setLEVEL_VALUE(String LEVEL_VALUE) {
            this.LEVEL_VALUE = LEVEL_VALUE;
        }

        public void setLOTTEY_CLASS_CODE(String LOTTEY_CLASS_CODE) {
            this.LOTTEY_CLASS_CODE = LOTTEY_CLASS_CODE;
        }

        public void setMATCHES_ID(String MATCHES_ID) {
            this.MATCHES_ID = MATCHES_ID;
        }

        public void setMATCH_STATUS(String MATCH_STATUS) {
            this.MATCH_STATUS = MATCH_STATUS;
        }

        public void setMATCH_TIME(String MATCH_TIME) {
            this.MATCH_TIME = MATCH_TIME;
        }

        public void setPLAY_ID(String PLAY_ID) {
            this.PLAY_ID = PLAY_ID;
        }

        /**
         * Stores any int as given, with no bounds check.
         */
        public void setPRICE(int PRICE) {
            this.PRICE = PRICE;
        }

        public void setSOURCE(String SOURCE) {
            this.SOURCE = SOURCE;
        }

        public void setSTAR(String STAR) {
            this.STAR = STAR;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        /**
         * Wraps every value in single quotes, numbers included, so PRICE 5 prints as PRICE='5' and
         * an unset EXPERTS_NAME as EXPERTS_NAME='null'.
         */
        @Override public String toString() {
            return "ExpertInfo{" +
                    "HIT_NUM='" + HIT_NUM + '\'' +
                    ", EXPERTS_NAME='" + EXPERTS_NAME + '\'' +
                    ", PRICE='" + PRICE + '\'' +
                    ", EXPERTS_CLASS_CODE='" + EXPERTS_CLASS_CODE + '\'' +
                    ", STAR='" + STAR + '\'' +
                    ", ALL_HIT_NUM='" + ALL_HIT_NUM + '\'' +
                    ", STATUS='" + STATUS + '\'' +
                    ", HEAD_PORTRAIT='" + HEAD_PORTRAIT + '\'' +
                    ", SOURCE='" + SOURCE + '\'' +
                    ", ER_ISSUE='" + ER_ISSUE + '\'' +
                    ", DIS_HIT_NUM='" + DIS_HIT_NUM + '\'' +
                    ", EXPERTS_NICK_NAME='" + EXPERTS_NICK_NAME + '\'' +
                    ", END_TIME='" + END_TIME + '\'' +
                    ", IS_NEW='" + IS_NEW + '\'' +
                    ", DISCOUNT='" + DISCOUNT + '\'' +
                    ", ER_AGINT_ORDER_ID='" + ER_AGINT_ORDER_ID + '\'' +
                    ", LOTTEY_CLASS_CODE='" + LOTTEY_CLASS_CODE + '\'' +
                    ", LEVEL_VALUE='" + LEVEL_VALUE + '\'' +
                    ", PLAY_ID='" + PLAY_ID + '\'' +
                    ", HOME_NAME='" + HOME_NAME + '\'' +
                    ", AWAY_NAME='" + AWAY_NAME + '\'' +
                    ", MATCH_TIME='" + MATCH_TIME + '\'' +
                    ", MATCH_STATUS='" + MATCH_STATUS + '\'' +
                    ", MATCHES_ID='" + MATCHES_ID + '\'' +
                    ", LEAGUE_NAME='" + LEAGUE_NAME + '\'' +
                    '}';
        }
    }
}
