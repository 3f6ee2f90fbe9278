package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of an expert's sales for a month, grouped by day: each DataEntity is a day
 * (monthDayName) with the sales made on it (monthDayData).
 */
public class SalesDetaliBean implements Serializable {

    private String resultCode;
    private String resultDesc;
    private ResultEntity result = new ResultEntity();

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {
        private PageInfo pageInfo = new PageInfo();
        private List<DataEntity> data = new ArrayList<>();

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * Never null.
         */
        public List<DataEntity> getData() {
            return data == null ? new ArrayList<DataEntity>() : data;
        }

        public static class DataEntity implements Serializable {
            private String monthDayName;
            private List<MonthDayDataEntity> monthDayData = new ArrayList<>();

            public String getMonthDayName() {
                return monthDayName;
            }

            /**
             * Never null; the list itself is returned, so rows can be appended to it.
             */
            public List<MonthDayDataEntity> getMonthDayData() {
                if (monthDayData == null) {
                    monthDayData = new ArrayList<>();
                }
                return monthDayData;
            }

            /**
             * One sale on the day.
             */
            public static class MonthDayDataEntity implements Serializable {
                private String USER_NAME;
                private String AMOUNT;
                private String RECOMMEND_TITLE;

                public String getUSER_NAME() {
                    return USER_NAME;
                }

                public String getAMOUNT() {
                    return AMOUNT;
                }

                public String getRECOMMEND_TITLE() {
                    return RECOMMEND_TITLE;
                }
            }
        }
    }
}
