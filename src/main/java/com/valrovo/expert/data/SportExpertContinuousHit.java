/*
 * Holds a paged response listing experts, each row with an integer count. It uses the same
 * envelope, ResultBean, PageInfoBean and DataBean layering as the other response beans, but
 * declares its own nested types. Those types are distinct from same-named types in other classes
 * and cannot be assigned to one another even where their fields match. No method converts or
 * checks anything, so values go in through setters and come back unchanged.
 */
package com.valrovo.expert.data;

import java.io.Serializable;
import java.util.List;

public class SportExpertContinuousHit  implements Serializable{

    private String methodName;
    /**
     * Null until setResult runs, so getResult().getData() needs a null check first.
     */
    private ResultBean result;
    /**
     * Text, not a number, so compare it with equals.
     */
    private String resultCode;
    private String resultDesc;
    private String serviceName;

    public String getMethodName() {
        return methodName;
    }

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
     * pageInfo and data are set separately, so nothing ties data.size() to pageSize or totalCount.
     */
    public static class ResultBean implements Serializable {
        /**
         * pageInfo : {"totalCount":10,"totalPage":1,"nowPage":1,"startRow":0,"pageSize":10}
         */

        private PageInfoBean pageInfo;
        /**
         * The setter stores the caller's list itself with no copy, and the list is null until set.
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

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Counters are stored as received. In the sample below, 2 rows with a pageSize of 10 fit
         * on one page with nowPage 1 and startRow 0, but nothing here computes or checks that.
         */
        public static class PageInfoBean implements Serializable {
            /**
             * totalCount : 2
             * totalPage : 1
             * nowPage : 1
             * startRow : 0
             * pageSize : 10
             */

            private int totalCount;
            /**
             * Unset int fields read as 0, so guard pageSize before dividing by it.
             */
            private int totalPage;
            private int nowPage;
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
         * Unlike the recommendation row in the other bean, this row has only the implicit
         * no-argument constructor, so it can be created without arguments.
         */
        public static class DataBean implements Serializable {
            /**
             * CONTINUES_HIT : 4
             * NEW_STAR : 0.00
             * STAR_LEVEL : 1
             * MOBILE :
             * LOTTERY_CLASS_CODE :
             */

            private String EXPERTS_CLASS_CODE;
            /**
             * CONTINUES_HIT and STAR_LEVEL are ints, so a missing value reads as 0 and cannot be
             * told apart from a real zero. NEW_STAR stays text such as 0.00.
             */
            private int CONTINUES_HIT;
            private String NEW_STAR;
            private String EXPERTS_NAME;
            private int STAR_LEVEL;
            /**
             * Empty in the sample and null when never set, so check for both before use.
             */
            private String MOBILE;
            private String LOTTERY_CLASS_CODE;
            private String EXPERTS_NICK_NAME;

            public String getEXPERTS_CLASS_CODE() {
                return EXPERTS_CLASS_CODE;
            }

            public int getCONTINUES_HIT() {
                return CONTINUES_HIT;
            }

            public String getNEW_STAR() {
                return NEW_STAR;
            }

            public String getEXPERTS_NAME() {
                return EXPERTS_NAME;
            }

            public int getSTAR_LEVEL() {
                return STAR_LEVEL;
            }

            public String getMOBILE() {
                return MOBILE;
            }

            public String getLOTTERY_CLASS_CODE() {
                return LOTTERY_CLASS_CODE;
            }

            public String getEXPERTS_NICK_NAME() {
                return EXPERTS_NICK_NAME;
            }

            public void setEXPERTS_CLASS_CODE(String EXPERTS_CLASS_CODE) {
                this.EXPERTS_CLASS_CODE = EXPERTS_CLASS_CODE;
            }

            public void setCONTINUES_HIT(int CONTINUES_HIT) {
                this.CONTINUES_HIT = CONTINUES_HIT;
            }

            public void setNEW_STAR(String NEW_STAR) {
                this.NEW_STAR = NEW_STAR;
            }

            public void setEXPERTS_NAME(String EXPERTS_NAME) {
                this.EXPERTS_NAME = EXPERTS_NAME;
            }

            /**
             * No range is enforced, and any int, including a negative one, is stored.
             */
            public void setSTAR_LEVEL(int STAR_LEVEL) {
                this.STAR_LEVEL = STAR_LEVEL;
            }

            public void setMOBILE(String MOBILE) {
                this.MOBILE = MOBILE;
            }

            public void setLOTTERY_CLASS_CODE(String LOTTERY_CLASS_CODE) {
                this.LOTTERY_CLASS_CODE = LOTTERY_CLASS_CODE;
            }

            public void setEXPERTS_NICK_NAME(String EXPERTS_NICK_NAME) {
                this.EXPERTS_NICK_NAME = EXPERTS_NICK_NAME;
            }
        }
    }
}
