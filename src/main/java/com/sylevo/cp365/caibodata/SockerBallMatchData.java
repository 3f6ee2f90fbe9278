/*
 * Holds a code, a message and a list of matches, and each match carries a list of markets that in
 * turn carry a list of selections. The data forms three nested levels: MatchData, then
 * MarketIdsBean, then SelectionListBean. Apart from ids, stage and state, every field is a string.
 * Three getters change what they return: an away score, home score or goTime that is null or empty
 * is read as "0". All other accessors store and return values unchanged, and lists are shared by
 * reference rather than copied.
 */
package com.sylevo.cp365.caibodata;

import android.text.TextUtils;

import java.util.List;

public class SockerBallMatchData {
    private String code;
    private List<MatchData> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<MatchData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<MatchData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class MatchData {
        /**
         * awayTeamId and homeTeamId are ints while eventId, playId and radarId are strings. An id
         * that was never set therefore reads as 0 for the teams and null for the others.
         */
        private int awayTeamId;
        private String awayTeamLogo;
        private String awayTeamName;
        private String awayTeamScore;
        private String competitionName;
        private String distant_begin_time;
        private String eventId;
        private String eventName;
        private String eventTime;
        private String goTime;
        private int homeTeamId;
        private String homeTeamLogo;
        private String homeTeamName;
        private String homeTeamScore;
        /**
         * is_bet, is_hot and is_mine are strings rather than booleans, so testing them means
         * comparing text. Their getters do not replace null.
         */
        private String is_bet;
        private String is_hot;
        private String is_mine;
        /**
         * The getter returns this same list object, so a caller that adds or removes markets
         * changes this match too.
         */
        private List<MarketIdsBean> marketIds;
        private String playId;
        private String play_count;
        private String player_bet;
        private String radarId;
        private String roundName;
        /**
         * The capital R keeps this field apart from the parameter name used in setRuleType.
         */
        private String RuleType;
        private int stage;//哪个场次
        private int state;//是否走地

        public int getAwayTeamId() {
            return awayTeamId;
        }

        public String getAwayTeamLogo() {
            return awayTeamLogo;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either becomes "0". For example, null
         * gives "0", "" gives "0" and "3" gives "3". A space " " is not empty and is returned as
         * is. The result is never null or empty.
         */
        public String getAwayTeamScore() {
            return TextUtils.isEmpty(awayTeamScore) ? "0" : awayTeamScore;
        }

        public String getCompetitionName() {
            return competitionName;
        }

        public String getDistant_begin_time() {
            return distant_begin_time;
        }

        public String getEventId() {
            return eventId;
        }

        public String getEventName() {
            return eventName;
        }

        public String getEventTime() {
            return eventTime;
        }

        /**
         * Same fallback as the scores: an unset or "" goTime reads as "0", so parsing the result
         * as a number does not fail on a missing value.
         */
        public String getGoTime() {
            return TextUtils.isEmpty(goTime) ? "0" : goTime;
        }

        public int getHomeTeamId() {
            return homeTeamId;
        }

        public String getHomeTeamLogo() {
            return homeTeamLogo;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        /**
         * Same rule as getAwayTeamScore, so both score getters yield "0" for a match with no score
         * set.
         */
        public String getHomeTeamScore() {
            return TextUtils.isEmpty(homeTeamScore) ? "0" : homeTeamScore;
        }

        public String getIs_bet() {
            return is_bet;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getIs_mine() {
            return is_mine;
        }

        public List<MarketIdsBean> getMarketIds() {
            return marketIds;
        }

        public String getPlayId() {
            return playId;
        }

        public String getPlay_count() {
            return play_count;
        }

        public String getPlayer_bet() {
            return player_bet;
        }

        public String getRadarId() {
            return radarId;
        }

        public String getRoundName() {
            return roundName;
        }

        /**
         * Reads the match-level RuleType. MarketIdsBean has its own lowercase ruleType, which is a
         * separate value.
         */
        public String getRuleType() {
            return RuleType;
        }

        /**
         * An unset stage or state reads as 0, because both are ints.
         */
        public int getStage() {
            return stage;
        }

        public int getState() {
            return state;
        }

        public void setAwayTeamId(int awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        public void setAwayTeamLogo(String awayTeamLogo) {
            this.awayTeamLogo = awayTeamLogo;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public void setAwayTeamScore(String awayTeamScore) {
            this.awayTeamScore = awayTeamScore;
        }

        public void setCompetitionName(String competitionName) {
            this.competitionName = competitionName;
        }

        public void setDistant_begin_time(String distant_begin_time) {
            this.distant_begin_time = distant_begin_time;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public void setGoTime(String goTime) {
            this.goTime = goTime;
        }

        public void setHomeTeamId(int homeTeamId) {
            this.homeTeamId = homeTeamId;
        }

        public void setHomeTeamLogo(String homeTeamLogo) {
            this.homeTeamLogo = homeTeamLogo;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public void setHomeTeamScore(String homeTeamScore) {
            this.homeTeamScore = homeTeamScore;
        }

        public void setIs_bet(String is_bet) {
            this.is_bet = is_bet;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public void setIs_mine(String is_mine) {
            this.is_mine = is_mine;
        }

        public void setMarketIds(List<MarketIdsBean> marketIds) {
            this.marketIds = marketIds;
        }

        public void setPlayId(String playId) {
            this.playId = playId;
        }

        public void setPlay_count(String play_count) {
            this.play_count = play_count;
        }

        public void setPlayer_bet(String player_bet) {
            this.player_bet = player_bet;
        }

        public void setRadarId(String radarId) {
            this.radarId = radarId;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }

        /**
         * The parameter ruleType and the field RuleType differ in case, so this bare assignment
         * writes the field. Renaming the parameter to RuleType would shadow the field and make the
         * line assign the parameter to itself.
         */
        public void setRuleType(String ruleType) {
            RuleType = ruleType;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * One market of a match. Its state is a String, while MatchData.state is an int, and the
         * two are unrelated fields. All its values are kept as set, with no defaults.
         */
        public static class MarketIdsBean {
            private String marketId;
            private String periodBegin;
            private String periodEnd;
            private String periodType;
            private String periodValue;
            private String ruleType;
            private String state;
            private String verifyResult;
            /**
             * Selections belong to this market alone. The getter and setter share the list by
             * reference.
             */
            private List<SelectionListBean> selectionList;

            public String getMarketId() {
                return marketId;
            }

            public String getPeriodBegin() {
                return periodBegin;
            }

            public String getPeriodEnd() {
                return periodEnd;
            }

            public String getPeriodType() {
                return periodType;
            }

            public String getPeriodValue() {
                return periodValue;
            }

            public String getRuleType() {
                return ruleType;
            }

            public List<SelectionListBean> getSelectionList() {
                return selectionList;
            }

            public String getState() {
                return state;
            }

            public String getVerifyResult() {
                return verifyResult;
            }

            public void setMarketId(String marketId) {
                this.marketId = marketId;
            }

            public void setPeriodBegin(String periodBegin) {
                this.periodBegin = periodBegin;
            }

            public void setPeriodEnd(String periodEnd) {
                this.periodEnd = periodEnd;
            }

            public void setPeriodType(String periodType) {
                this.periodType = periodType;
            }

            public void setPeriodValue(String periodValue) {
                this.periodValue = periodValue;
            }

            public void setRuleType(String ruleType) {
                this.ruleType = ruleType;
            }

            public void setSelectionList(List<SelectionListBean> selectionList) {
                this.selectionList = selectionList;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setVerifyResult(String verifyResult) {
                this.verifyResult = verifyResult;
            }

            /**
             * One selection within a market. Odds, maxStakeLimit and score are strings, so any
             * arithmetic on them needs parsing first.
             */
            public static class SelectionListBean {
                private String backOdds;
                private String layOdds;
                private String maxStakeLimit;
                private String score;
                private String selectionId;
                private String state;
                private String v1;
                private String v2;
                private String v3;
                /**
                 * The explicit false matches the Java default, so a selection starts unselected
                 * whether or not it is written out. It is the only non-string field in this class.
                 */
                private boolean isSel = false;


                public String getBackOdds() {
                    return backOdds;
                }

                public String getLayOdds() {
                    return layOdds;
                }

                public String getMaxStakeLimit() {
                    return maxStakeLimit;
                }

                public String getScore() {
                    return score;
                }

                public String getSelectionId() {
                    return selectionId;
                }

                public String getState() {
                    return state;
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

                /**
                 * The getter is named isSel and the setter setSel, so bean-style naming treats the
                 * property as sel rather than isSel.
                 */
                public boolean isSel() {
                    return isSel;
                }

                public void setBackOdds(String backOdds) {
                    this.backOdds = backOdds;
                }

                public void setLayOdds(String layOdds) {
                    this.layOdds = layOdds;
                }

                public void setMaxStakeLimit(String maxStakeLimit) {
                    this.maxStakeLimit = maxStakeLimit;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                /**
                 * The parameter sel differs from the field name isSel, so no this. prefix is
                 * needed for the assignment.
                 */
                public void setSel(boolean sel) {
                    isSel = sel;
                }

                public void setSelectionId(String selectionId) {
                    this.selectionId = selectionId;
                }

                /**
                 * This state is per selection and is independent of the market's and the match's
                 * state.
                 */
                public void setState(String state) {
                    this.state = state;
                }

                public void setV1(String v1) {
                    this.v1 = v1;
                }

                public void setV2(String v2) {
                    this.v2 = v2;
                }

                public void setV3(String v3) {
                    this.v3 = v3;
                }
            }
        }
    }
}
