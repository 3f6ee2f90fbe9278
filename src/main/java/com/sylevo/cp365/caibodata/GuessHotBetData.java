/*
 * Holds the hot-match betting reply. The four market groups sit at the top level, not under a data
 * field, and all share NextDataBean, so each group is read the same way. A NextDataBean names both
 * teams and the rule type and lists its markets, and each market lists its selections.
 * SelectionListBean has setters for the market fields and the sel flag, so a screen can copy
 * market values onto selections and toggle sel on the same objects.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Markets of the hot match: full-time result (wpl_data), next goal (next_data), odd/even
 * (ds_data) and total goals (total_data), plus the popularity string in bet_data.
 */
public class GuessHotBetData extends BaseStatus {
    /**
     * Holds only the popularity string, and is null when the reply omits it.
     */
    private BetDataBean bet_data;
    private NextDataBean wpl_data;
    private NextDataBean next_data;
    private NextDataBean ds_data;
    private NextDataBean total_data;

    public BetDataBean getBet_data() {
        return bet_data;
    }

    public NextDataBean getWpl_data() {
        return wpl_data;
    }

    public NextDataBean getNext_data() {
        return next_data;
    }

    public NextDataBean getDs_data() {
        return ds_data;
    }

    public NextDataBean getTotal_data() {
        return total_data;
    }

    /**
     * chance is "home_draw_away" in percent.
     */
    public static class BetDataBean {
        /**
         * For example, "50_30_20" split on "_" gives home 50, draw 30 and away 20 percent; no
         * splitting happens in this class.
         */
        private String chance;

        public String getChance() {
            return chance;
        }
    }

    public static class NextDataBean {
        private String homeTeamName;
        private String awayTeamName;
        /**
         * The rule type of the whole group; each selection gets its own copy through setRuleType.
         */
        private String ruleType;
        private List<MarketIdsBean> marketIds;

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public String getRuleType() {
            return ruleType;
        }

        public List<MarketIdsBean> getMarketIds() {
            return marketIds;
        }

        public static class MarketIdsBean {
            private String marketId;
            /**
             * verifyResult and state are strings at market level, and SelectionListBean repeats
             * them so each selection can be read alone.
             */
            private String verifyResult;
            private String state;
            private List<SelectionListBean> selectionList;

            public String getMarketId() {
                return marketId;
            }

            public String getVerifyResult() {
                return verifyResult;
            }

            public String getState() {
                return state;
            }

            public List<SelectionListBean> getSelectionList() {
                return selectionList;
            }

            /**
             * The screen copies the market fields onto each selection and reuses score as the label.
             */
            public static class SelectionListBean {
                private String selectionId;
                /**
                 * Odds are kept as text; parse them before any arithmetic.
                 */
                private String backOdds;
                /**
                 * v1, v2 and v3 come only as strings and have no setters, unlike the copied market
                 * fields below.
                 */
                private String v1;
                private String v2;
                private String v3;
                /**
                 * Every field from here down has a setter, and each starts null until it is copied
                 * or set.
                 */
                private String marketId;
                private String ruleType;
                private String verifyResult;
                private String state;
                /**
                 * Any string fits here, so no number format is enforced on the label.
                 */
                private String score;
                /**
                 * Starts false, so no selection is marked until setSel(true) is called.
                 */
                private boolean sel;

                public String getSelectionId() {
                    return selectionId;
                }

                public String getBackOdds() {
                    return backOdds;
                }

                public String getV1() {
                    return v1;
                }

                public String getV2() {
                    return v2;
                }

                public String getV3() {
                    return v3;
                }

                public String getMarketId() {
                    return marketId;
                }

                public void setMarketId(String marketId) {
                    this.marketId = marketId;
                }

                public String getRuleType() {
                    return ruleType;
                }

                public void setRuleType(String ruleType) {
                    this.ruleType = ruleType;
                }

                public String getVerifyResult() {
                    return verifyResult;
                }

                public void setVerifyResult(String verifyResult) {
                    this.verifyResult = verifyResult;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public boolean isSel() {
                    return sel;
                }

                public void setSel(boolean sel) {
                    this.sel = sel;
                }
            }
        }
    }
}
