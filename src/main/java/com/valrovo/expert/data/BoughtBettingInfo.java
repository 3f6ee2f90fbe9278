/*
 * Holds one paged response: a header of method name, service name, result code and description,
 * plus a result that pairs a page-info block with a list of row objects. Every class here is a
 * plain mutable holder whose getters and setters read and write fields directly, with no checks,
 * conversion or copying. All three classes implement Serializable, so a whole response, nested
 * list included, can go through Java serialization as long as the list implementation is
 * serializable too. Fields start at Java defaults (null or 0) except SD_EXPLAIN, so a caller
 * reading before population sees those values.
 */
package com.valrovo.expert.data;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID, Java derives the stream version id from the class shape, so
 * adding, removing or retyping a field here or in the nested classes makes earlier serialized
 * instances fail to load.
 */
public class BoughtBettingInfo implements Serializable {

    private String methodName;
    /**
     * Null until setResult is called; callers reaching the rows through getResult().getData() must
     * check both levels for null.
     */
    private ResultEntity result;
    /**
     * resultCode and resultDesc are kept as strings exactly as set; nothing here reads them as
     * success or failure.
     */
    private String resultCode;
    private String resultDesc;
    private String serviceName;

    public String getMethodName() {
        return methodName;
    }

    public ResultEntity getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Static nested, so it can be built and serialized without an outer instance; it groups the
     * paging metadata with the rows of the current page.
     */
    public static class ResultEntity implements Serializable {

        private PageInfoEntity pageInfo;
        /**
         * Null until set; setData stores the given list itself and getData returns that same list,
         * so changes made through either reference show up in this object.
         */
        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public PageInfoEntity getPageInfo() {
            return pageInfo;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public void setPageInfo(PageInfoEntity pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * One row of the result. Field names are upper case with underscores and the accessors
         * repeat them exactly (getUSER_NAME, setRN), so renaming a field means renaming its
         * accessor pair as well.
         */
        public static class DataEntity implements Serializable {

            private String USER_NAME;
            /**
             * Status and id fields are primitive int, so an unset value reads as 0 and cannot be
             * told apart from an explicit 0.
             */
            private int FREE_STATUS;
            private int SOURCE;
            private int PLAY_ID;
            private String HEAD_PORTRAIT;
            /**
             * Typed as Object, so it holds whatever value was set; readers must check its runtime
             * type before casting.
             */
            private Object LEVEL_VALUE;
            private int SD_STATUS;
            private String STAR;
            private String EXPERTS_CLASS_CODE;
            /**
             * Starts as an empty string rather than null, so getSD_EXPLAIN returns "" until
             * setSD_EXPLAIN assigns another value, which may itself be null.
             */
            private String SD_EXPLAIN="";
            private String ER_AGINT_ORDER_ID;
            private String HOME_NAME;
            private String AWAY_NAME;
            private String LEAGUE_NAME;
            /**
             * The fields ending in 2 form a second set of the same kinds as HOME_NAME, AWAY_NAME,
             * LEAGUE_NAME, MATCHES_ID and MATCH_TIME; each is stored on its own, and nothing here
             * keeps the two sets consistent.
             */
            private String HOME_NAME2;
            private String AWAY_NAME2;
            private String LEAGUE_NAME2;
            private String MATCHES_ID2;
            /**
             * Times are plain strings; no parsing or format check happens here.
             */
            private String MATCH_TIME;
            private String MATCH_TIME2;
            private String LOTTEY_CLASS_CODE;
            private int CLOSE_STATUS;
            private int HIT_STATUS;
            private int ASIAN_RESULT_STATUS;
            private int REFUND_STATUS;
            /**
             * A primitive double, so it reads 0.0 when unset, whereas AMOUNT below is a boxed
             * Float that reads null.
             */
            private double GOLDDISCOUNTPRICE;
            private String EXPERTS_NICK_NAME;
            private String EXPERTS_NAME;
            /**
             * The boxed Float may be null; unboxing getAMOUNT() into a float, for example in
             * arithmetic, throws NullPointerException when it was never set.
             */
            private Float AMOUNT;
            private String MATCHES_ID;
            /**
             * RN is whatever value was set; nothing here numbers rows or ties it to a row's
             * position in the data list.
             */
            private int RN;

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public int getFREE_STATUS() {
                return FREE_STATUS;
            }

            public int getSOURCE() {
                return SOURCE;
            }

            public int getPLAY_ID() {
                return PLAY_ID;
            }

            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }

            public Object getLEVEL_VALUE() {
                return LEVEL_VALUE;
            }

            public int getSD_STATUS() {
                return SD_STATUS;
            }

            public String getSTAR() {
                return STAR;
            }

            public String getEXPERTS_CLASS_CODE() {
                return EXPERTS_CLASS_CODE;
            }

            public String getSD_EXPLAIN() {
                return SD_EXPLAIN;
            }

            public String getER_AGINT_ORDER_ID() {
                return ER_AGINT_ORDER_ID;
            }

            public String getHOME_NAME() {
                return HOME_NAME;
            }

            public String getAWAY_NAME() {
                return AWAY_NAME;
            }

            public String getLEAGUE_NAME() {
                return LEAGUE_NAME;
            }

            public String getHOME_NAME2() {
                return HOME_NAME2;
            }

            public String getAWAY_NAME2() {
                return AWAY_NAME2;
            }

            public String getLEAGUE_NAME2() {
                return LEAGUE_NAME2;
            }

            public String getMATCHES_ID2() {
                return MATCHES_ID2;
            }

            public String getMATCH_TIME() {
                return MATCH_TIME;
            }

            public String getMATCH_TIME2() {
                return MATCH_TIME2;
            }

            public String getLOTTEY_CLASS_CODE() {
                return LOTTEY_CLASS_CODE;
            }

            public int getCLOSE_STATUS() {
                return CLOSE_STATUS;
            }

            public int getHIT_STATUS() {
                return HIT_STATUS;
            }

            public int getASIAN_RESULT_STATUS() {
                return ASIAN_RESULT_STATUS;
            }

            public int getREFUND_STATUS() {
                return REFUND_STATUS;
            }

            public double getGOLDDISCOUNTPRICE() {
                return GOLDDISCOUNTPRICE;
            }

            public String getEXPERTS_NICK_NAME() {
                return EXPERTS_NICK_NAME;
            }

            public String getEXPERTS_NAME() {
                return EXPERTS_NAME;
            }

            public Float getAMOUNT() {
                return AMOUNT;
            }

            public String getMATCHES_ID() {
                return MATCHES_ID;
            }

            public int getRN() {
                return RN;
            }

            public void setUSER_NAME(String USER_NAME) {
                this.USER_NAME = USER_NAME;
            }

            public void setFREE_STATUS(int FREE_STATUS) {
                this.FREE_STATUS = FREE_STATUS;
            }

            public void setSOURCE(int SOURCE) {
                this.SOURCE = SOURCE;
            }

            public void setPLAY_ID(int PLAY_ID) {
                this.PLAY_ID = PLAY_ID;
            }

            public void setHEAD_PORTRAIT(String HEAD_PORTRAIT) {
                this.HEAD_PORTRAIT = HEAD_PORTRAIT;
            }

            public void setLEVEL_VALUE(Object LEVEL_VALUE) {
                this.LEVEL_VALUE = LEVEL_VALUE;
            }

            public void setSD_STATUS(int SD_STATUS) {
                this.SD_STATUS = SD_STATUS;
            }

            public void setSTAR(String STAR) {
                this.STAR = STAR;
            }

            public void setEXPERTS_CLASS_CODE(String EXPERTS_CLASS_CODE) {
                this.EXPERTS_CLASS_CODE = EXPERTS_CLASS_CODE;
            }

            public void setSD_EXPLAIN(String SD_EXPLAIN) {
                this.SD_EXPLAIN = SD_EXPLAIN;
            }

            public void setER_AGINT_ORDER_ID(String ER_AGINT_ORDER_ID) {
                this.ER_AGINT_ORDER_ID = ER_AGINT_ORDER_ID;
            }

            public void setHOME_NAME(String HOME_NAME) {
                this.HOME_NAME = HOME_NAME;
            }

            public void setAWAY_NAME(String AWAY_NAME) {
                this.AWAY_NAME = AWAY_NAME;
            }

            public void setLEAGUE_NAME(String LEAGUE_NAME) {
                this.LEAGUE_NAME = LEAGUE_NAME;
            }

            public void setHOME_NAME2(String HOME_NAME2) {
                this.HOME_NAME2 = HOME_NAME2;
            }

            public void setAWAY_NAME2(String AWAY_NAME2) {
                this.AWAY_NAME2 = AWAY_NAME2;
            }

            public void setLEAGUE_NAME2(String LEAGUE_NAME2) {
                this.LEAGUE_NAME2 = LEAGUE_NAME2;
            }

            public void setMATCHES_ID2(String MATCHES_ID2) {
                this.MATCHES_ID2 = MATCHES_ID2;
            }

            public void setMATCH_TIME(String MATCH_TIME) {
                this.MATCH_TIME = MATCH_TIME;
            }

            public void setMATCH_TIME2(String MATCH_TIME2) {
                this.MATCH_TIME2 = MATCH_TIME2;
            }

            public void setLOTTEY_CLASS_CODE(String LOTTEY_CLASS_CODE) {
                this.LOTTEY_CLASS_CODE = LOTTEY_CLASS_CODE;
            }

            public void setCLOSE_STATUS(int CLOSE_STATUS) {
                this.CLOSE_STATUS = CLOSE_STATUS;
            }

            public void setHIT_STATUS(int HIT_STATUS) {
                this.HIT_STATUS = HIT_STATUS;
            }

            public void setASIAN_RESULT_STATUS(int ASIAN_RESULT_STATUS) {
                this.ASIAN_RESULT_STATUS = ASIAN_RESULT_STATUS;
            }

            public void setREFUND_STATUS(int REFUND_STATUS) {
                this.REFUND_STATUS = REFUND_STATUS;
            }

            public void setGOLDDISCOUNTPRICE(double GOLDDISCOUNTPRICE) {
                this.GOLDDISCOUNTPRICE = GOLDDISCOUNTPRICE;
            }

            public void setEXPERTS_NICK_NAME(String EXPERTS_NICK_NAME) {
                this.EXPERTS_NICK_NAME = EXPERTS_NICK_NAME;
            }

            public void setEXPERTS_NAME(String EXPERTS_NAME) {
                this.EXPERTS_NAME = EXPERTS_NAME;
            }

            public void setAMOUNT(Float AMOUNT) {
                this.AMOUNT = AMOUNT;
            }

            public void setMATCHES_ID(String MATCHES_ID) {
                this.MATCHES_ID = MATCHES_ID;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }
        }

        /**
         * Paging metadata for the response. The five ints are stored as given and default to 0,
         * and none is derived from another: with totalCount 45 and pageSize 10, totalPage stays 0
         * until setTotalPage(5) is called, so a caller wanting consistent values must set them
         * together.
         */
        public static class PageInfoEntity implements Serializable {

            private int pageSize;
            private int totalCount;
            private int totalPage;
            /**
             * nowPage and startRow are independent; setting one does not move the other.
             */
            private int nowPage;
            private int startRow;

            public int getPageSize() {
                return pageSize;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public int getNowPage() {
                return nowPage;
            }

            public int getStartRow() {
                return startRow;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public void setNowPage(int nowPage) {
                this.nowPage = nowPage;
            }

            public void setStartRow(int startRow) {
                this.startRow = startRow;
            }
        }
    }
}
