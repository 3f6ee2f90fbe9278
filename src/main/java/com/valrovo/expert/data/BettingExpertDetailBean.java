/*
 * Models the detail response for one expert as a tree of plain beans. The outer envelope carries
 * name, code and description strings and a ResultEntity. That splits into base profile info, a
 * last-ten summary, a list of new plans and a list of historical plans, and each plan holds its
 * own list of match rows. Every class only stores and returns values, so any grouping, parsing or
 * arithmetic happens in callers. Each level implements Serializable so the whole tree can go
 * through Java serialization, provided the List instances set on it are serializable too.
 */
package com.valrovo.expert.data;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for one expert's detail. It and its nested entity types are Serializable.
 * No field is checked or defaulted, so any getter may return null.
 */
public class BettingExpertDetailBean implements Serializable {
    private String methodName;
    private ResultEntity result;
    /**
     * Kept as a String, so callers testing it must use equals rather than ==, and must handle null
     * when the field was never set.
     */
    private String resultCode;
    private String resultDesc;
    /**
     * None of the five envelope fields has a default, so a bean built with new and never filled
     * returns null from every getter.
     */
    private String serviceName;

    public String getMethodName() {
        return methodName;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made through it alter this bean.
     */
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

    /**
     * Replaces the whole result; there is no merging with an earlier ResultEntity.
     */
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
     * Two single sub-objects and two lists; all four are independent, so one can be null while the
     * others are filled.
     */
    public static class ResultEntity implements Serializable {
        private ExpertBaseInfoEntity expertBaseInfo;
        /**
         * The element type here is HistoryPlanListEntity, whose rows use
         * HistoryPlanListEntity.MatchsEntity, a different class from the one under
         * NewPlanListEntity.
         */
        private List<HistoryPlanListEntity> historyPlanList;
        private LeastTenInfoEntity leastTenInfo;
        private List<NewPlanListEntity> newPlanList;

        public ExpertBaseInfoEntity getExpertBaseInfo() {
            return expertBaseInfo;
        }

        /**
         * Returns the live list reference; null means it was never set, which callers should treat
         * apart from an empty list.
         */
        public List<HistoryPlanListEntity> getHistoryPlanList() {
            return historyPlanList;
        }

        /**
         * A single summary object, null until set.
         */
        public LeastTenInfoEntity getLeastTenInfo() {
            return leastTenInfo;
        }

        /**
         * Returned as stored, so null and empty stay distinct and callers must check both.
         */
        public List<NewPlanListEntity> getNewPlanList() {
            return newPlanList;
        }

        public void setExpertBaseInfo(ExpertBaseInfoEntity expertBaseInfo) {
            this.expertBaseInfo = expertBaseInfo;
        }

        /**
         * Stores the caller's list as is; later edits to that list are visible through this bean.
         */
        public void setHistoryPlanList(List<HistoryPlanListEntity> historyPlanList) {
            this.historyPlanList = historyPlanList;
        }

        public void setLeastTenInfo(LeastTenInfoEntity leastTenInfo) {
            this.leastTenInfo = leastTenInfo;
        }

        public void setNewPlanList(List<NewPlanListEntity> newPlanList) {
            this.newPlanList = newPlanList;
        }

        /**
         * Profile data for the expert. Most values, ranks and rates included, are Strings, so any
         * numeric comparison needs parsing by the caller, and Integer.parseInt on a null or
         * non-numeric value throws.
         */
        public static class ExpertBaseInfoEntity implements Serializable {

            /**
             * The only field in this class that is neither a String nor a list; it nests a further
             * summary object.
             */
            private ExpertsLeastFiveHitInfoEntity expertsLeastFiveHitInfo;
            private String expertsLevelValue;
            private String expertsName;
            private String expertsNickName;
            private String expertsStatus;
            private String focusStatus;
            private String headPortrait;
            /**
             * Heat, hit-rate and reward-rate ranks each come as a month value and a week value,
             * six Strings in all; nothing here relates them to one another.
             */
            private String heatMonthRank;
            private String heatWeekRank;
            private String hitRateMonthRank;
            private String hitRateWeekRank;
            /**
             * Held as one String despite the name; no splitting into elements happens in this
             * class.
             */
            private String expertsCodeArray;
            private String expertsIntroduction;
            /**
             * Per-league statistics as LeagueMatch rows; the list reference is stored and returned
             * unchanged.
             */
            private List<LeagueMatch> leagueMatch;
            /**
             * Like expertsCodeArray, this is one plain String. The name's spelling must be kept,
             * since Java serialization matches fields by name.
             */
            private String lottertCodeArray;
            private String mobile;
            /**
             * Month and week rates are Strings whose format is not fixed here; displaying them
             * needs no conversion, but sorting by them does.
             */
            private String monthRate;
            private String rewardRateMonthRank;
            private String rewardRateWeekRank;
            private String source;
            /**
             * A String like the counts elsewhere, not an int; parsing is left to callers.
             */
            private String totalRecommend;
            private String weekRate;

            public String getExpertsIntroduction() {
                return expertsIntroduction;
            }

            /**
             * Returns the nested summary object itself; it is null until
             * setExpertsLeastFiveHitInfo is called.
             */
            public ExpertsLeastFiveHitInfoEntity getExpertsLeastFiveHitInfo() {
                return expertsLeastFiveHitInfo;
            }

            public String getExpertsLevelValue() {
                return expertsLevelValue;
            }

            public String getExpertsName() {
                return expertsName;
            }

            public String getExpertsNickName() {
                return expertsNickName;
            }

            public String getExpertsStatus() {
                return expertsStatus;
            }

            public String getFocusStatus() {
                return focusStatus;
            }

            /**
             * Stored as given; nothing here checks the text for any format.
             */
            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getHeatMonthRank() {
                return heatMonthRank;
            }

            public String getHeatWeekRank() {
                return heatWeekRank;
            }

            public String getHitRateMonthRank() {
                return hitRateMonthRank;
            }

            public String getHitRateWeekRank() {
                return hitRateWeekRank;
            }

            /**
             * Returns the stored list, possibly null; iterating it without a null check throws
             * NullPointerException when the field was never set.
             */
            public List<LeagueMatch> getLeagueMatch() {
                return leagueMatch;
            }

            public String getLottertCodeArray() {
                return lottertCodeArray;
            }

            /**
             * A String field returned unchanged, with no masking or formatting applied here.
             */
            public String getMobile() {
                return mobile;
            }

            public String getMonthRate() {
                return monthRate;
            }

            public String getRewardRateMonthRank() {
                return rewardRateMonthRank;
            }

            public String getRewardRateWeekRank() {
                return rewardRateWeekRank;
            }

            public String getSource() {
                return source;
            }

            public String getTotalRecommend() {
                return totalRecommend;
            }

            public String getWeekRate() {
                return weekRate;
            }

            /**
             * Setters here do no validation or trimming; whatever is passed, null included, is
             * stored.
             */
            public void setExpertsIntroduction(String expertsIntroduction) {
                this.expertsIntroduction = expertsIntroduction;
            }

            public void setExpertsLeastFiveHitInfo(ExpertsLeastFiveHitInfoEntity expertsLeastFiveHitInfo) {
                this.expertsLeastFiveHitInfo = expertsLeastFiveHitInfo;
            }

            public void setExpertsLevelValue(String expertsLevelValue) {
                this.expertsLevelValue = expertsLevelValue;
            }

            public void setExpertsName(String expertsName) {
                this.expertsName = expertsName;
            }

            public void setExpertsNickName(String expertsNickName) {
                this.expertsNickName = expertsNickName;
            }

            public void setExpertsStatus(String expertsStatus) {
                this.expertsStatus = expertsStatus;
            }

            public void setFocusStatus(String focusStatus) {
                this.focusStatus = focusStatus;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setHeatMonthRank(String heatMonthRank) {
                this.heatMonthRank = heatMonthRank;
            }

            public void setHeatWeekRank(String heatWeekRank) {
                this.heatWeekRank = heatWeekRank;
            }

            public void setHitRateMonthRank(String hitRateMonthRank) {
                this.hitRateMonthRank = hitRateMonthRank;
            }

            public void setHitRateWeekRank(String hitRateWeekRank) {
                this.hitRateWeekRank = hitRateWeekRank;
            }

            public void setLeagueMatch(List<LeagueMatch> leagueMatch) {
                this.leagueMatch = leagueMatch;
            }

            public void setLottertCodeArray(String lottertCodeArray) {
                this.lottertCodeArray = lottertCodeArray;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setMonthRate(String monthRate) {
                this.monthRate = monthRate;
            }

            public void setRewardRateMonthRank(String rewardRateMonthRank) {
                this.rewardRateMonthRank = rewardRateMonthRank;
            }

            public void setRewardRateWeekRank(String rewardRateWeekRank) {
                this.rewardRateWeekRank = rewardRateWeekRank;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setTotalRecommend(String totalRecommend) {
                this.totalRecommend = totalRecommend;
            }

            public void setWeekRate(String weekRate) {
                this.weekRate = weekRate;
            }

            public String getExpertsCodeArray() {
                return expertsCodeArray;
            }

            public void setExpertsCodeArray(String expertsCodeArray) {
                this.expertsCodeArray = expertsCodeArray;
            }

            /**
             * A summary of recent results as four Strings. Nothing enforces that hitNum plus
             * disHitNum equals totalNum, so a caller deriving a rate must parse each value; for
             * hitNum 3 and totalNum 5 such a rate is 3/5 = 60%.
             */
            public static class ExpertsLeastFiveHitInfoEntity implements Serializable {

                private String disHitNum;
                /**
                 * Held as one opaque String; this class does not split or interpret it.
                 */
                private String fiveInfo;
                private String hitNum;

                private String totalNum;

                public String getDisHitNum() {
                    return disHitNum;
                }

                public String getFiveInfo() {
                    return fiveInfo;
                }

                public String getHitNum() {
                    return hitNum;
                }


                /**
                 * With totalNum "0", any rate a caller divides out of these counts would divide by
                 * zero, so that case needs its own branch.
                 */
                public String getTotalNum() {
                    return totalNum;
                }

                public void setDisHitNum(String disHitNum) {
                    this.disHitNum = disHitNum;
                }

                public void setFiveInfo(String fiveInfo) {
                    this.fiveInfo = fiveInfo;
                }

                public void setHitNum(String hitNum) {
                    this.hitNum = hitNum;
                }


                public void setTotalNum(String totalNum) {
                    this.totalNum = totalNum;
                }
            }

            /**
             * One league's statistics for the expert, all four values as Strings; it is the only
             * class in this tree that overrides toString.
             */
            public static class LeagueMatch implements Serializable {

                private String leagueHitNum;
                /**
                 * The hit rate comes ready-made as a String, so it is not recomputed here from
                 * leagueHitNum and leagueTotalRecommend.
                 */
                private String leagueHitRate;
                private String leagueName;
                private String leagueTotalRecommend;

                /**
                 * Getters on LeagueMatch return the raw Strings that toString also prints.
                 */
                public String getLeagueHitNum() {
                    return leagueHitNum;
                }

                public String getLeagueHitRate() {
                    return leagueHitRate;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public String getLeagueTotalRecommend() {
                    return leagueTotalRecommend;
                }

                public void setLeagueHitNum(String leagueHitNum) {
                    this.leagueHitNum = leagueHitNum;
                }

                public void setLeagueHitRate(String leagueHitRate) {
                    this.leagueHitRate = leagueHitRate;
                }

                public void setLeagueName(String leagueName) {
                    this.leagueName = leagueName;
                }

                public void setLeagueTotalRecommend(String leagueTotalRecommend) {
                    this.leagueTotalRecommend = leagueTotalRecommend;
                }

                /**
                 * Lists all four fields, leagueName first, each wrapped in single quotes; a null
                 * field prints as the text null.
                 */
                @Override
                public String toString() {
                    // For example, name A, total 10, hits 6 and rate 60% give
                    // LeagueMatch{leagueName='A', leagueTotalRecommend='10', leagueHitNum='6',
                    // leagueHitRate='60%'}.
                    return "LeagueMatch{" +
                            "leagueName='" + leagueName + '\'' +
                            ", leagueTotalRecommend='" + leagueTotalRecommend + '\'' +
                            ", leagueHitNum='" + leagueHitNum + '\'' +
                            ", leagueHitRate='" + leagueHitRate + '\'' +
                            '}';
                }
            }
        }

        /**
         * A last-ten summary at the ResultEntity level, parallel in shape to
         * ExpertsLeastFiveHitInfoEntity but with a rate field in place of fiveInfo.
         */
        public static class LeastTenInfoEntity implements Serializable {

            /**
             * The lower-case h in tenDishitNum differs from disHitNum in the five-result class;
             * the accessors follow each spelling, so both must be used as written.
             */
            private String tenDishitNum;
            private String tenHitNum;
            /**
             * A rate String supplied alongside the counts; nothing checks it against tenHitNum
             * divided by tenTotalNum.
             */
            private String tenHitRate;
            private String tenTotalNum;

            public String getTenDishitNum() {
                return tenDishitNum;
            }

            public String getTenHitNum() {
                return tenHitNum;
            }

            public String getTenHitRate() {
                return tenHitRate;
            }

            /**
             * A caller dividing tenHitNum by this value must parse both and handle a zero or null
             * total.
             */
            public String getTenTotalNum() {
                return tenTotalNum;
            }

            public void setTenDishitNum(String tenDishitNum) {
                this.tenDishitNum = tenDishitNum;
            }

            public void setTenHitNum(String tenHitNum) {
                this.tenHitNum = tenHitNum;
            }

            public void setTenHitRate(String tenHitRate) {
                this.tenHitRate = tenHitRate;
            }

            public void setTenTotalNum(String tenTotalNum) {
                this.tenTotalNum = tenTotalNum;
            }
        }

        /**
         * One open plan: status, timing, pricing and a list of match rows. Its fields mix Strings,
         * a double and an int.
         */
        public static class NewPlanListEntity implements Serializable {

            /**
             * Status and time are both Strings; no date parsing or status check happens here.
             */
            private String closeStatus;
            private String closeTime;
            /**
             * The one floating-point field in the tree. When never set it reads 0.0, which a
             * caller cannot tell apart from a real zero discount.
             */
            private double discount;
            /**
             * Prices are Strings while discount is a double, and no code here derives one from
             * another.
             */
            private String discountPrice;
            private String erAgintOrderId;
            /**
             * A primitive int, so an absent value reads as 0. The accessors keep the underscore,
             * giving getFree_status and setFree_status.
             */
            private int free_status;
            private String goldDiscountPrice;
            private String lotteryClassCode;
            /**
             * Paid status is a String while free_status is an int, so the two need different
             * comparisons.
             */
            private String paidStatus;
            private String passType;
            private String price;
            private String recommendExplain;
            private String recommendTitle;
            private String userName;
            /**
             * Rows of NewPlanListEntity.MatchsEntity, the variant without result or score fields.
             */
            private List<MatchsEntity> matchs;

            public String getCloseStatus() {
                return closeStatus;
            }

            public void setCloseStatus(String closeStatus) {
                this.closeStatus = closeStatus;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public void setCloseTime(String closeTime) {
                this.closeTime = closeTime;
            }

            /**
             * Returns the primitive value, which is never null.
             */
            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getErAgintOrderId() {
                return erAgintOrderId;
            }

            public void setErAgintOrderId(String erAgintOrderId) {
                this.erAgintOrderId = erAgintOrderId;
            }

            /**
             * Returns 0 both for an explicit zero and for a value that was never set.
             */
            public int getFree_status() {
                return free_status;
            }

            public void setFree_status(int free_status) {
                this.free_status = free_status;
            }

            public String getGoldDiscountPrice() {
                return goldDiscountPrice;
            }

            public void setGoldDiscountPrice(String goldDiscountPrice) {
                this.goldDiscountPrice = goldDiscountPrice;
            }

            /**
             * The class code is held as an opaque String; no lookup or mapping is done here.
             */
            public String getLotteryClassCode() {
                return lotteryClassCode;
            }

            public void setLotteryClassCode(String lotteryClassCode) {
                this.lotteryClassCode = lotteryClassCode;
            }

            public String getPaidStatus() {
                return paidStatus;
            }

            public void setPaidStatus(String paidStatus) {
                this.paidStatus = paidStatus;
            }

            public String getPassType() {
                return passType;
            }

            public void setPassType(String passType) {
                this.passType = passType;
            }

            /**
             * Price text is returned exactly as set, so any currency or decimal handling happens
             * in the caller.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRecommendExplain() {
                return recommendExplain;
            }

            public void setRecommendExplain(String recommendExplain) {
                this.recommendExplain = recommendExplain;
            }

            public String getRecommendTitle() {
                return recommendTitle;
            }

            public void setRecommendTitle(String recommendTitle) {
                this.recommendTitle = recommendTitle;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Returns the stored list or null; its rows are NewPlanListEntity.MatchsEntity
             * instances.
             */
            public List<MatchsEntity> getMatchs() {
                return matchs;
            }

            public void setMatchs(List<MatchsEntity> matchs) {
                this.matchs = matchs;
            }

            /**
             * Match row for an open plan. Each field comes as a plain copy and a 2-suffixed twin,
             * stored independently, with nothing tying the pair together.
             */
            public static class MatchsEntity implements Serializable {

                /**
                 * Every name, league, time, id, play type, content and rqs value has a second
                 * copy, so a row can have one side filled and the other null.
                 */
                private String awayName;
                private String awayName2;
                private String homeName;
                private String homeName2;
                private String leagueName;
                private String leagueName2;
                private String matchTime;
                private String matchTime2;
                private String matchesId;
                private String matchesId2;
                private String playTypeCode;
                private String playTypeCode2;
                private String recommendContent;
                private String recommendContent2;
                /**
                 * rqs and its twin rqs2, declared further down, are Strings stored without any
                 * parsing.
                 */
                private String rqs;

                /**
                 * Declared after the other pairs, but field order does not matter to Java
                 * serialization, which matches fields by name.
                 */
                private String matchesName;
                private String matchesName2;

                private String rqs2;

                /**
                 * Getters return the stored reference as is, or null when it was not set.
                 */
                public String getMatchesName() {
                    return matchesName;
                }

                public void setMatchesName(String matchesName) {
                    this.matchesName = matchesName;
                }

                public String getMatchesName2() {
                    return matchesName2;
                }

                public void setMatchesName2(String matchesName2) {
                    this.matchesName2 = matchesName2;
                }

                public String getAwayName() {
                    return awayName;
                }

                public void setAwayName(String awayName) {
                    this.awayName = awayName;
                }

                public String getAwayName2() {
                    return awayName2;
                }

                public void setAwayName2(String awayName2) {
                    this.awayName2 = awayName2;
                }

                public String getHomeName() {
                    return homeName;
                }

                public void setHomeName(String homeName) {
                    this.homeName = homeName;
                }

                public String getHomeName2() {
                    return homeName2;
                }

                public void setHomeName2(String homeName2) {
                    this.homeName2 = homeName2;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public void setLeagueName(String leagueName) {
                    this.leagueName = leagueName;
                }

                public String getLeagueName2() {
                    return leagueName2;
                }

                public void setLeagueName2(String leagueName2) {
                    this.leagueName2 = leagueName2;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                public void setMatchTime(String matchTime) {
                    this.matchTime = matchTime;
                }

                public String getMatchTime2() {
                    return matchTime2;
                }

                public void setMatchTime2(String matchTime2) {
                    this.matchTime2 = matchTime2;
                }

                public String getMatchesId() {
                    return matchesId;
                }

                public void setMatchesId(String matchesId) {
                    this.matchesId = matchesId;
                }

                public String getMatchesId2() {
                    return matchesId2;
                }

                public void setMatchesId2(String matchesId2) {
                    this.matchesId2 = matchesId2;
                }

                public String getPlayTypeCode() {
                    return playTypeCode;
                }

                public void setPlayTypeCode(String playTypeCode) {
                    this.playTypeCode = playTypeCode;
                }

                public String getPlayTypeCode2() {
                    return playTypeCode2;
                }

                public void setPlayTypeCode2(String playTypeCode2) {
                    this.playTypeCode2 = playTypeCode2;
                }

                public String getRecommendContent() {
                    return recommendContent;
                }

                public void setRecommendContent(String recommendContent) {
                    this.recommendContent = recommendContent;
                }

                public String getRecommendContent2() {
                    return recommendContent2;
                }

                public void setRecommendContent2(String recommendContent2) {
                    this.recommendContent2 = recommendContent2;
                }

                public String getRqs() {
                    return rqs;
                }

                /**
                 * Accepts any String, empty or null included, with no normalising.
                 */
                public void setRqs(String rqs) {
                    this.rqs = rqs;
                }

                public String getRqs2() {
                    return rqs2;
                }

                public void setRqs2(String rqs2) {
                    this.rqs2 = rqs2;
                }
            }
        }

        /**
         * A finished plan. Like NewPlanListEntity it carries an order id, pass type, explanation
         * and match list, but it adds isHit and recommendTime and has no pricing fields.
         */
        public static class HistoryPlanListEntity implements Serializable {

            /**
             * The name erAgintOrderId also appears in NewPlanListEntity and in this class's match
             * rows; the three are separate fields, and nothing here keeps them in step.
             */
            private String erAgintOrderId;
            /**
             * A String rather than a boolean, so a caller checking it must compare with equals and
             * allow for null.
             */
            private String isHit;
            private String passType;
            private String recommendExplain;
            /**
             * Time as a String; no parsing or ordering is done here.
             */
            private String recommendTime;
            /**
             * Inside this class, MatchsEntity resolves to the nested
             * HistoryPlanListEntity.MatchsEntity below, not the open-plan one, so lists of the two
             * cannot be swapped.
             */
            private List<MatchsEntity> matchs;

            public String getErAgintOrderId() {
                return erAgintOrderId;
            }

            public void setErAgintOrderId(String erAgintOrderId) {
                this.erAgintOrderId = erAgintOrderId;
            }

            public String getIsHit() {
                return isHit;
            }

            public void setIsHit(String isHit) {
                this.isHit = isHit;
            }

            public String getPassType() {
                return passType;
            }

            public void setPassType(String passType) {
                this.passType = passType;
            }

            public String getRecommendExplain() {
                return recommendExplain;
            }

            public void setRecommendExplain(String recommendExplain) {
                this.recommendExplain = recommendExplain;
            }

            public String getRecommendTime() {
                return recommendTime;
            }

            public void setRecommendTime(String recommendTime) {
                this.recommendTime = recommendTime;
            }

            public List<MatchsEntity> getMatchs() {
                return matchs;
            }

            public void setMatchs(List<MatchsEntity> matchs) {
                this.matchs = matchs;
            }

            /**
             * Shares most fields with the open-plan row, lacks matchesName, and adds
             * erAgintOrderId, result and score, each as a plain and a 2-suffixed copy.
             */
            public static class MatchsEntity implements Serializable {

                private String awayName;
                private String awayName2;
                /**
                 * Match-level order ids, separate from the plan-level erAgintOrderId in the
                 * enclosing class.
                 */
                private String erAgintOrderId;
                private String erAgintOrderId2;
                private String homeName;
                private String homeName2;
                private String leagueName;
                private String leagueName2;
                private String matchTime;
                private String matchTime2;
                private String matchesId;
                private String matchesId2;
                private String playTypeCode;
                private String playTypeCode2;
                private String recommendContent;
                private String recommendContent2;
                /**
                 * Outcome and score per match as Strings; nothing here derives one from the other
                 * or from the plan's isHit.
                 */
                private String result;
                private String result2;
                private String score;
                private String score2;
                /**
                 * rqs and rqs2 are declared last but their accessors come first; both are plain
                 * Strings.
                 */
                private String rqs;

                private String rqs2;

                public String getRqs() {
                    return rqs;
                }

                public void setRqs(String rqs) {
                    this.rqs = rqs;
                }

                public String getRqs2() {
                    return rqs2;
                }

                public void setRqs2(String rqs2) {
                    this.rqs2 = rqs2;
                }

                public String getAwayName() {
                    return awayName;
                }

                public void setAwayName(String awayName) {
                    this.awayName = awayName;
                }

                public String getAwayName2() {
                    return awayName2;
                }

                public void setAwayName2(String awayName2) {
                    this.awayName2 = awayName2;
                }

                public String getErAgintOrderId() {
                    return erAgintOrderId;
                }

                public void setErAgintOrderId(String erAgintOrderId) {
                    this.erAgintOrderId = erAgintOrderId;
                }

                public String getErAgintOrderId2() {
                    return erAgintOrderId2;
                }

                public void setErAgintOrderId2(String erAgintOrderId2) {
                    this.erAgintOrderId2 = erAgintOrderId2;
                }

                public String getHomeName() {
                    return homeName;
                }

                public void setHomeName(String homeName) {
                    this.homeName = homeName;
                }

                public String getHomeName2() {
                    return homeName2;
                }

                public void setHomeName2(String homeName2) {
                    this.homeName2 = homeName2;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public void setLeagueName(String leagueName) {
                    this.leagueName = leagueName;
                }

                public String getLeagueName2() {
                    return leagueName2;
                }

                public void setLeagueName2(String leagueName2) {
                    this.leagueName2 = leagueName2;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                public void setMatchTime(String matchTime) {
                    this.matchTime = matchTime;
                }

                public String getMatchTime2() {
                    return matchTime2;
                }

                public void setMatchTime2(String matchTime2) {
                    this.matchTime2 = matchTime2;
                }

                /**
                 * Id getters return Strings, so ids must be compared with equals, not ==.
                 */
                public String getMatchesId() {
                    return matchesId;
                }

                public void setMatchesId(String matchesId) {
                    this.matchesId = matchesId;
                }

                public String getMatchesId2() {
                    return matchesId2;
                }

                public void setMatchesId2(String matchesId2) {
                    this.matchesId2 = matchesId2;
                }

                public String getPlayTypeCode() {
                    return playTypeCode;
                }

                public void setPlayTypeCode(String playTypeCode) {
                    this.playTypeCode = playTypeCode;
                }

                public String getPlayTypeCode2() {
                    return playTypeCode2;
                }

                public void setPlayTypeCode2(String playTypeCode2) {
                    this.playTypeCode2 = playTypeCode2;
                }

                /**
                 * Content text is returned unchanged, each side's copy separately.
                 */
                public String getRecommendContent() {
                    return recommendContent;
                }

                public void setRecommendContent(String recommendContent) {
                    this.recommendContent = recommendContent;
                }

                public String getRecommendContent2() {
                    return recommendContent2;
                }

                public void setRecommendContent2(String recommendContent2) {
                    this.recommendContent2 = recommendContent2;
                }

                /**
                 * Returns this row's own result String, which is unrelated to the envelope's
                 * getResult that returns a ResultEntity.
                 */
                public String getResult() {
                    return result;
                }

                public void setResult(String result) {
                    this.result = result;
                }

                public String getResult2() {
                    return result2;
                }

                public void setResult2(String result2) {
                    this.result2 = result2;
                }

                /**
                 * Score is one String per copy; splitting it into numbers is left to callers.
                 */
                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getScore2() {
                    return score2;
                }

                /**
                 * Like every other setter in this tree, it overwrites the field with no check.
                 */
                public void setScore2(String score2) {
                    this.score2 = score2;
                }
            }
        }
    }
}
