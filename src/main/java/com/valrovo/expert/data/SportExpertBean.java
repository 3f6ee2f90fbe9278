/*
 * Holds one paged response listing recommendation rows. An outer envelope carries a result code, a
 * description and method and service names, and wraps a ResultBean. The ResultBean holds a
 * PageInfoBean and a list of DataBean rows. Every type is a plain mutable holder, and no method
 * validates, converts or derives a value, so getters return exactly what the setters stored.
 * Reading goes from the envelope to result and then to pageInfo or data, and any level is null
 * when the level above it was never filled. All types implement Serializable, so the whole tree
 * can be serialized together as long as the list assigned to data is itself serializable.
 */
package com.valrovo.expert.data;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope level of the response. resultCode is text, so callers compare it with equals rather
 * than ==. In the sample comment the code 1 goes with a success description.
 */
public class SportExpertBean implements Serializable {


    /**
     * methodName :
     * resultCode : 1
     * resultDesc : 成功
     * serviceName :
     */

    private String methodName;
    /**
     * Null until setResult is called, because nothing here creates a default. On an unset
     * envelope, getResult().getData() throws NullPointerException.
     */
    private ResultBean result;
    /**
     * Kept as a String, so "1" and "01" are different codes for any equals check.
     */
    private String resultCode;
    private String resultDesc;
    private String serviceName;

    public String getMethodName() {
        return methodName;
    }

    /**
     * Returns the stored reference, not a copy, so edits made through the returned ResultBean
     * change this envelope as well.
     */
    public ResultBean getResult() {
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

    /**
     * Accepts null, which puts the envelope back into the unset state described on the field.
     */
    public void setResult(ResultBean result) {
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
     * Payload of one page: pageInfo describes the paging and data holds the rows. The two are set
     * independently, so nothing checks data.size() against getPageSize() or getTotalCount().
     */
    public static class ResultBean implements Serializable {
        /**
         * pageInfo : {"totalCount":5,"totalPage":1,"nowPage":1,"startRow":0,"pageSize":200}
         */

        private PageInfoBean pageInfo;
        /**
         * Null when never set. An empty list and a missing list are different states, and callers
         * must handle both.
         */
        private List<DataBean> data;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setPageInfo(PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Stores the caller's list itself, so later additions or removals on that list show
         * through getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Paging counters are stored as received, and none is derived from another here, so
         * totalPage is not recomputed from totalCount and pageSize. In the sample, 5 rows against
         * a pageSize of 200 fit on one page, which agrees with totalPage 1, nowPage 1 and startRow
         * 0 only because the sender supplied matching values.
         */
        public static class PageInfoBean implements Serializable {
            /**
             * totalCount : 5
             * totalPage : 1
             * nowPage : 1
             * startRow : 0
             * pageSize : 200
             */

            private int totalCount;
            /**
             * Int fields default to 0 when never set, so a zero here may mean unset. Guard
             * pageSize before dividing by it to get a page count.
             */
            private int totalPage;
            private int nowPage;
            /**
             * In the sample, startRow is 0 while nowPage is 1, so the row offset and the page
             * number do not share the same base when converting between them.
             */
            private int startRow;
            private int pageSize;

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

            /**
             * Returns 0 for an unfilled PageInfoBean, and nothing here substitutes a default size.
             */
            public int getPageSize() {
                return pageSize;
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

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }
        }

        /**
         * One recommendation row. The fields shown in the sample repeat its keys exactly, so
         * renaming a field breaks the match with its key. Several sample keys are empty strings,
         * while fields that were never set stay null for Strings, 0.0 for doubles and 0 for the
         * int.
         */
        public static class DataBean implements Serializable {
            /**
             * RANKRATE : 1
             * SOURCE : digital
             * RECOMMEND_COMMENT :
             * ISSTAR : 1
             * HIT_NUM : 19
             * MATCHES_ID : 18912
             * DISCOUNTPRICE : 0
             * STAR :
             * PRICE : 6
             * DISCOUNT : 1
             * LOTTEY_CLASS_CODE : hunankuaile
             * RECOMMEND_TITLE :
             * GOLDPIRCE : 0
             * NEW_STAR : 0.00
             * GOLDDISCOUNTPRICE : 0
             * LEAGUE_NAME : NBA
             * ER_ISSUE : 059
             * DIS_HIT_NUM : 7
             * HOSTRQ : 2016-11-01
             * PLAY_TYPE_CODE : hunan3v0
             * MATCH_STATUS:0
             * MATCH_STATUS2:0
             * MATCH_STATUS1:0
             */

            private String RANKRATE;
            private String SOURCE;
            private String RECOMMEND_COMMENT;
            private String HOME_NAME;
            private String ISSTAR;
            /**
             * HIT_NUM, DIS_HIT_NUM and ALL_HIT_NUM are held as Strings (the sample has HIT_NUM 19
             * and DIS_HIT_NUM 7). Arithmetic on them needs Integer.parseInt and a guard for null
             * or empty values.
             */
            private String HIT_NUM;
            private String MATCHES_ID;
            /**
             * Prices and discounts are doubles, so they default to 0.0 and hold binary fractions.
             * The sample has PRICE 6, DISCOUNT 1 and DISCOUNTPRICE 0, and nothing here computes
             * one of them from the others.
             */
            private double DISCOUNTPRICE;
            private String STAR;
            private String EXPERTS_NAME;
            private String AWAY_NAME;
            private double PRICE;
            private double DISCOUNT;
            private String LOTTEY_CLASS_CODE;
            private String RECOMMEND_TITLE;
            private double GOLDPIRCE;
            private String EXPERTS_CLASS_CODE;

            private String EXPERTS_NICK_NAME;
            /**
             * Kept as text like the sample value 0.00, so its decimal formatting survives. Parse
             * it before comparing numerically.
             */
            private String NEW_STAR;
            private double GOLDDISCOUNTPRICE;
            private String LEAGUE_NAME;
            /**
             * Text, so a leading zero like the one in the sample 059 is kept. Converting it to a
             * number would drop that zero.
             */
            private String ER_ISSUE;
            private String HEAD_PORTRAIT;
            private String ER_AGINT_ORDER_ID;
            private String DIS_HIT_NUM;
            private String HOSTRQ;
            private String PLAY_TYPE_CODE;
            private String ALL_HIT_NUM;
            private String rankFlag;
            /**
             * The status, id, date-time, team, league, date, time and play-id fields ending in 1
             * and 2 form two parallel sets. Each is set and read on its own, and nothing keeps one
             * set complete or consistent with another or with the unnumbered fields.
             */
            private String MATCH_STATUS;
            private String MATCH_STATUS2;
            private String MATCH_STATUS1;
            private String MATCHES_ID1;
            private String MATCH_DATA_TIME1;
            private String MATCH_DATA_TIME2;
            private String MATCHES_ID2;
            private String HOME_NAME1;
            private String HOME_NAME2;
            private String AWAY_NAME1;
            private String AWAY_NAME2;
            private String LEAGUE_NAME1;
            private String LEAGUE_NAME2;
            private String MATCH_DATE1;
            private String MATCH_DATE2;
            private String MATCH_TIME1;
            private String MATCH_TIME2;
            private String MATCH_TIME;
            private String PLAY_ID;
            private String PLAY_ID1;
            private String PLAY_ID2;
            /**
             * The only int field in the row. An unset value reads as 0, the same as an explicit 0.
             */
            private int FREE_STATUS;

            /**
             * Not among the sample keys. It is filled through the constructor, so it can be given
             * a value that does not come with the row's other fields.
             */
            private String type;

            /**
             * Because this constructor is declared, Java supplies no no-argument constructor, so
             * every DataBean must be created with a type. All other fields start at their
             * defaults.
             */
            public DataBean(String type) {
                this.type = type;
            }

            public String getType() {
                return type;
            }

            /**
             * type can be replaced after construction, so it is not a fixed property of the row.
             */
            public void setType(String type) {
                this.type = type;
            }

            /**
             * Statuses are Strings (0 in the sample), so compare them with equals against text
             * rather than as numbers.
             */
            public String getMATCH_STATUS() {
                return MATCH_STATUS;
            }

            public void setMATCH_STATUS(String MATCH_STATUS) {
                this.MATCH_STATUS = MATCH_STATUS;
            }

            public String getMATCH_STATUS2() {
                return MATCH_STATUS2;
            }

            public void setMATCH_STATUS2(String MATCH_STATUS2) {
                this.MATCH_STATUS2 = MATCH_STATUS2;
            }

            public String getMATCH_STATUS1() {
                return MATCH_STATUS1;
            }

            public void setMATCH_STATUS1(String MATCH_STATUS1) {
                this.MATCH_STATUS1 = MATCH_STATUS1;
            }

            public String getMATCHES_ID1() {
                return MATCHES_ID1;
            }

            public void setMATCHES_ID1(String MATCHES_ID1) {
                this.MATCHES_ID1 = MATCHES_ID1;
            }

            public String getMATCH_DATA_TIME1() {
                return MATCH_DATA_TIME1;
            }

            public void setMATCH_DATA_TIME1(String MATCH_DATA_TIME1) {
                this.MATCH_DATA_TIME1 = MATCH_DATA_TIME1;
            }

            public String getMATCH_DATA_TIME2() {
                return MATCH_DATA_TIME2;
            }

            public void setMATCH_DATA_TIME2(String MATCH_DATA_TIME2) {
                this.MATCH_DATA_TIME2 = MATCH_DATA_TIME2;
            }

            public String getMATCHES_ID2() {
                return MATCHES_ID2;
            }

            public void setMATCHES_ID2(String MATCHES_ID2) {
                this.MATCHES_ID2 = MATCHES_ID2;
            }

            public String getHOME_NAME1() {
                return HOME_NAME1;
            }

            public void setHOME_NAME1(String HOME_NAME1) {
                this.HOME_NAME1 = HOME_NAME1;
            }

            public String getHOME_NAME2() {
                return HOME_NAME2;
            }

            public void setHOME_NAME2(String HOME_NAME2) {
                this.HOME_NAME2 = HOME_NAME2;
            }

            public String getAWAY_NAME1() {
                return AWAY_NAME1;
            }

            public void setAWAY_NAME1(String AWAY_NAME1) {
                this.AWAY_NAME1 = AWAY_NAME1;
            }

            public String getAWAY_NAME2() {
                return AWAY_NAME2;
            }

            public void setAWAY_NAME2(String AWAY_NAME2) {
                this.AWAY_NAME2 = AWAY_NAME2;
            }

            public String getLEAGUE_NAME1() {
                return LEAGUE_NAME1;
            }

            public void setLEAGUE_NAME1(String LEAGUE_NAME1) {
                this.LEAGUE_NAME1 = LEAGUE_NAME1;
            }

            public String getLEAGUE_NAME2() {
                return LEAGUE_NAME2;
            }

            public void setLEAGUE_NAME2(String LEAGUE_NAME2) {
                this.LEAGUE_NAME2 = LEAGUE_NAME2;
            }

            public String getMATCH_DATE1() {
                return MATCH_DATE1;
            }

            public void setMATCH_DATE1(String MATCH_DATE1) {
                this.MATCH_DATE1 = MATCH_DATE1;
            }

            public String getMATCH_DATE2() {
                return MATCH_DATE2;
            }

            public void setMATCH_DATE2(String MATCH_DATE2) {
                this.MATCH_DATE2 = MATCH_DATE2;
            }

            public String getMATCH_TIME1() {
                return MATCH_TIME1;
            }

            public void setMATCH_TIME1(String MATCH_TIME1) {
                this.MATCH_TIME1 = MATCH_TIME1;
            }

            public String getMATCH_TIME2() {
                return MATCH_TIME2;
            }

            public void setMATCH_TIME2(String MATCH_TIME2) {
                this.MATCH_TIME2 = MATCH_TIME2;
            }

            public String getMATCH_TIME() {
                return MATCH_TIME;
            }

            public void setMATCH_TIME(String MATCH_TIME) {
                this.MATCH_TIME = MATCH_TIME;
            }

            public String getPLAY_ID() {
                return PLAY_ID;
            }

            public void setPLAY_ID(String PLAY_ID) {
                this.PLAY_ID = PLAY_ID;
            }

            public String getPLAY_ID1() {
                return PLAY_ID1;
            }

            public void setPLAY_ID1(String PLAY_ID1) {
                this.PLAY_ID1 = PLAY_ID1;
            }

            public String getPLAY_ID2() {
                return PLAY_ID2;
            }

            public void setPLAY_ID2(String PLAY_ID2) {
                this.PLAY_ID2 = PLAY_ID2;
            }

            public String getRankFlag() {
                return rankFlag;
            }

            public void setRankFlag(String rankFlag) {
                this.rankFlag = rankFlag;
            }

            public String getALL_HIT_NUM() {
                return ALL_HIT_NUM;
            }

            public void setALL_HIT_NUM(String ALL_HIT_NUM) {
                this.ALL_HIT_NUM = ALL_HIT_NUM;
            }

            /**
             * Text even though the sample value is 1, so parse it before any numeric ordering.
             */
            public String getRANKRATE() {
                return RANKRATE;
            }

            public void setRANKRATE(String RANKRATE) {
                this.RANKRATE = RANKRATE;
            }

            public String getSOURCE() {
                return SOURCE;
            }

            public void setSOURCE(String SOURCE) {
                this.SOURCE = SOURCE;
            }

            public String getRECOMMEND_COMMENT() {
                return RECOMMEND_COMMENT;
            }

            public void setRECOMMEND_COMMENT(String RECOMMEND_COMMENT) {
                this.RECOMMEND_COMMENT = RECOMMEND_COMMENT;
            }

            public String getHOME_NAME() {
                return HOME_NAME;
            }

            public void setHOME_NAME(String HOME_NAME) {
                this.HOME_NAME = HOME_NAME;
            }

            /**
             * A flag kept as text (1 in the sample), so test it with equals against a string.
             */
            public String getISSTAR() {
                return ISSTAR;
            }

            public void setISSTAR(String ISSTAR) {
                this.ISSTAR = ISSTAR;
            }

            public String getHIT_NUM() {
                return HIT_NUM;
            }

            public void setHIT_NUM(String HIT_NUM) {
                this.HIT_NUM = HIT_NUM;
            }

            public String getMATCHES_ID() {
                return MATCHES_ID;
            }

            public void setMATCHES_ID(String MATCHES_ID) {
                this.MATCHES_ID = MATCHES_ID;
            }

            /**
             * Returns 0.0 when never set, which looks the same as a real zero discount price.
             */
            public double getDISCOUNTPRICE() {
                return DISCOUNTPRICE;
            }

            public void setDISCOUNTPRICE(double DISCOUNTPRICE) {
                this.DISCOUNTPRICE = DISCOUNTPRICE;
            }

            public String getSTAR() {
                return STAR;
            }

            public void setSTAR(String STAR) {
                this.STAR = STAR;
            }

            public String getEXPERTS_NAME() {
                return EXPERTS_NAME;
            }

            public void setEXPERTS_NAME(String EXPERTS_NAME) {
                this.EXPERTS_NAME = EXPERTS_NAME;
            }

            public String getAWAY_NAME() {
                return AWAY_NAME;
            }

            public void setAWAY_NAME(String AWAY_NAME) {
                this.AWAY_NAME = AWAY_NAME;
            }

            public double getPRICE() {
                return PRICE;
            }

            public void setPRICE(double PRICE) {
                this.PRICE = PRICE;
            }

            public double getDISCOUNT() {
                return DISCOUNT;
            }

            public void setDISCOUNT(double DISCOUNT) {
                this.DISCOUNT = DISCOUNT;
            }

            public String getLOTTEY_CLASS_CODE() {
                return LOTTEY_CLASS_CODE;
            }

            public void setLOTTEY_CLASS_CODE(String LOTTEY_CLASS_CODE) {
                this.LOTTEY_CLASS_CODE = LOTTEY_CLASS_CODE;
            }

            public String getRECOMMEND_TITLE() {
                return RECOMMEND_TITLE;
            }

            public void setRECOMMEND_TITLE(String RECOMMEND_TITLE) {
                this.RECOMMEND_TITLE = RECOMMEND_TITLE;
            }

            public double getGOLDPIRCE() {
                return GOLDPIRCE;
            }

            public void setGOLDPIRCE(double GOLDPIRCE) {
                this.GOLDPIRCE = GOLDPIRCE;
            }

            public String getEXPERTS_CLASS_CODE() {
                return EXPERTS_CLASS_CODE;
            }

            public void setEXPERTS_CLASS_CODE(String EXPERTS_CLASS_CODE) {
                this.EXPERTS_CLASS_CODE = EXPERTS_CLASS_CODE;
            }

            public String getEXPERTS_NICK_NAME() {
                return EXPERTS_NICK_NAME;
            }

            public void setEXPERTS_NICK_NAME(String EXPERTS_NICK_NAME) {
                this.EXPERTS_NICK_NAME = EXPERTS_NICK_NAME;
            }

            public String getNEW_STAR() {
                return NEW_STAR;
            }

            public void setNEW_STAR(String NEW_STAR) {
                this.NEW_STAR = NEW_STAR;
            }

            public double getGOLDDISCOUNTPRICE() {
                return GOLDDISCOUNTPRICE;
            }

            public void setGOLDDISCOUNTPRICE(double GOLDDISCOUNTPRICE) {
                this.GOLDDISCOUNTPRICE = GOLDDISCOUNTPRICE;
            }

            public String getLEAGUE_NAME() {
                return LEAGUE_NAME;
            }

            public void setLEAGUE_NAME(String LEAGUE_NAME) {
                this.LEAGUE_NAME = LEAGUE_NAME;
            }

            public String getER_ISSUE() {
                return ER_ISSUE;
            }

            public void setER_ISSUE(String ER_ISSUE) {
                this.ER_ISSUE = ER_ISSUE;
            }

            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }

            public void setHEAD_PORTRAIT(String HEAD_PORTRAIT) {
                this.HEAD_PORTRAIT = HEAD_PORTRAIT;
            }

            public String getER_AGINT_ORDER_ID() {
                return ER_AGINT_ORDER_ID;
            }

            public void setER_AGINT_ORDER_ID(String ER_AGINT_ORDER_ID) {
                this.ER_AGINT_ORDER_ID = ER_AGINT_ORDER_ID;
            }

            public String getDIS_HIT_NUM() {
                return DIS_HIT_NUM;
            }

            public void setDIS_HIT_NUM(String DIS_HIT_NUM) {
                this.DIS_HIT_NUM = DIS_HIT_NUM;
            }

            public String getHOSTRQ() {
                return HOSTRQ;
            }

            /**
             * Stored as plain text in year-month-day form as in the sample. No parsing or
             * validation happens here.
             */
            public void setHOSTRQ(String HOSTRQ) {
                this.HOSTRQ = HOSTRQ;
            }

            public String getPLAY_TYPE_CODE() {
                return PLAY_TYPE_CODE;
            }

            public void setPLAY_TYPE_CODE(String PLAY_TYPE_CODE) {
                this.PLAY_TYPE_CODE = PLAY_TYPE_CODE;
            }

            public int getFREE_STATUS() {
                return FREE_STATUS;
            }

            /**
             * Accepts any int, and no set of allowed status values is enforced.
             */
            public void setFREE_STATUS(int FREE_STATUS) {
                this.FREE_STATUS = FREE_STATUS;
            }
        }
    }
}
