/*
 * Models the reply that lists an expert's published plans: a result code and description, then a
 * result holding paging info and the plan rows, each plan with its match entries. Every nested
 * object and list starts initialised. getData and getMatchsList also guard against a null list, so
 * once getResult is non-null, callers can walk down to the matches without null checks.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the plans the expert published.
 */
public class BettingNewReleased implements Serializable {

    private String resultCode;
    private String resultDesc;
    /**
     * Starts as an empty ResultEntity; getResult returns the field as stored, with no null guard.
     */
    private ResultEntity result = new ResultEntity();

    /**
     * The list screens compare this to "0000" before they use the result.
     */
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
            // When the field is null, a fresh empty list is returned and not kept, so adding to it
            // changes nothing; otherwise the stored list itself is returned, and edits to it
            // stick.
            return data == null ? new ArrayList<DataEntity>() : data;
        }

        /**
         * A published plan. orderStatus "1", "2" or "3" and closeStatus "1" (settled) are the
         * audit and settlement states; hitStatus "1" is a hit. discountPrice "0.00" means free.
         */
        public static class DataEntity implements Serializable {
            private String erAgintOrderId;
            /**
             * Held as text, not as a number, so a string compare treats "0", "0.0" and "0.00" as
             * three different values.
             */
            private String discountPrice;
            private String orderStatus;
            private String closeStatus;
            private String hitStatus;
            private List<MatchsListEntity> matchsList = new ArrayList<>();

            public String getErAgintOrderId() {
                return erAgintOrderId;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getCloseStatus() {
                return closeStatus;
            }

            public String getHitStatus() {
                return hitStatus;
            }

            /**
             * Never null; holds one entry per plan, with the second match of a "201" plan in the
             * "2" fields.
             */
            public List<MatchsListEntity> getMatchsList() {
                // Same rule as getData: a null field gives a new empty list that is not kept.
                return matchsList == null ? new ArrayList<MatchsListEntity>() : matchsList;
            }

            /**
             * The match(es) of a plan. For basketball, playTypeCode "29" is over/under and "27"
             * handicap, with rqs the line.
             */
            public static class MatchsListEntity implements Serializable {
                private String leagueName;
                private String matchesId;
                private String matchTime;
                private String homeName;
                private String awayName;
                /**
                 * Scores, like every field of this entry, are strings, so any arithmetic needs
                 * parsing first.
                 */
                private String homeScore;
                private String awayScore;
                /**
                 * Each 2-suffixed field pairs with the same-named field above it, such as
                 * leagueName2 with leagueName.
                 */
                private String leagueName2;
                private String matchesId2;
                private String matchTime2;
                private String homeName2;
                private String awayName2;
                private String homeScore2;
                private String awayScore2;
                /**
                 * playTypeCode and rqs exist once per entry, with no 2-suffixed copy, so both
                 * matches of an entry share them.
                 */
                private String playTypeCode;
                private String rqs;

                public String getLeagueName() {
                    return leagueName;
                }

                public String getMatchesId() {
                    return matchesId;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                public String getHomeName() {
                    return homeName;
                }

                public String getAwayName() {
                    return awayName;
                }

                public String getHomeScore() {
                    return homeScore;
                }

                public String getAwayScore() {
                    return awayScore;
                }

                public String getLeagueName2() {
                    return leagueName2;
                }

                public String getMatchesId2() {
                    return matchesId2;
                }

                public String getMatchTime2() {
                    return matchTime2;
                }

                public String getHomeName2() {
                    return homeName2;
                }

                public String getAwayName2() {
                    return awayName2;
                }

                public String getHomeScore2() {
                    return homeScore2;
                }

                public String getAwayScore2() {
                    return awayScore2;
                }

                public String getPlayTypeCode() {
                    return playTypeCode;
                }

                public String getRqs() {
                    return rqs;
                }
            }
        }
    }
}
