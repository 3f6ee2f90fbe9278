/*
 * Holds one reply for the user's bought plans: a result code and description, plus a ResultEntity
 * that pairs paging with the list of plans. The types expose getters only, so every value reaches
 * them through their fields. Defaults keep the nested objects and the list non-null until a field
 * is replaced.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the plans the user bought.
 */
public class BoughtBettingInfo implements Serializable {

    private String resultCode;
    private String resultDesc;
    /**
     * Starts as an empty ResultEntity, so getResult gives empty paging and no plans until the
     * field is set.
     */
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
        /**
         * Starts empty. If the field is later set to null, getData falls back to a fresh list.
         */
        private List<DataEntity> data = new ArrayList<>();

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * Never null.
         */
        public List<DataEntity> getData() {
            // The fallback is a new list on every call, so rows added to it are not kept.
            return data == null ? new ArrayList<DataEntity>() : data;
        }

        /**
         * A bought plan. LOTTEY_CLASS_CODE "-201" is a single match, "201" two matches (the
         * "2" fields), "204" basketball with PLAY_TYPE_CODE "29" (over/under) or "27" (handicap)
         * and HOSTRQ the line. CLOSE_STATUS 3 means settled; HIT_STATUS 1 is a hit and 2 or 3 a
         * refund; FREE_STATUS 1 marks a free plan.
         */
        public static class DataEntity implements Serializable {
            private String ER_AGINT_ORDER_ID;
            private String LOTTEY_CLASS_CODE;
            private String PLAY_TYPE_CODE;
            /**
             * Kept as the string that was sent. Parsing it into a number is left to the reader of
             * the plan.
             */
            private String HOSTRQ;
            private String HOME_NAME;
            private String AWAY_NAME;
            private String LEAGUE_NAME;
            private String MATCHES_ID;
            private String MATCH_TIME;
            /**
             * These five "2" fields are meaningful only when the plan covers a second match. For
             * other plans they can be null.
             */
            private String HOME_NAME2;
            private String AWAY_NAME2;
            private String LEAGUE_NAME2;
            private String MATCHES_ID2;
            private String MATCH_TIME2;
            /**
             * Price in yuan as sent, "0" for free.
             */
            private String AMOUNT;
            /**
             * The status fields are ints, so an absent value reads as 0. That means not free, not
             * settled, and neither hit nor refund.
             */
            private int FREE_STATUS;
            private int CLOSE_STATUS;
            private int HIT_STATUS;

            public String getER_AGINT_ORDER_ID() {
                return ER_AGINT_ORDER_ID;
            }

            public String getLOTTEY_CLASS_CODE() {
                return LOTTEY_CLASS_CODE;
            }

            public String getPLAY_TYPE_CODE() {
                return PLAY_TYPE_CODE;
            }

            public String getHOSTRQ() {
                return HOSTRQ;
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

            public String getMATCHES_ID() {
                return MATCHES_ID;
            }

            public String getMATCH_TIME() {
                return MATCH_TIME;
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

            public String getMATCH_TIME2() {
                return MATCH_TIME2;
            }

            public String getAMOUNT() {
                return AMOUNT;
            }

            public int getFREE_STATUS() {
                return FREE_STATUS;
            }

            public int getCLOSE_STATUS() {
                return CLOSE_STATUS;
            }

            public int getHIT_STATUS() {
                return HIT_STATUS;
            }
        }
    }
}
