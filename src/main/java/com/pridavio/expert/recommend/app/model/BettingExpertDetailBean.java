/*
 * Holds a nested, serializable data tree describing one expert: the outer bean carries four plain
 * strings (methodName, resultCode, resultDesc, serviceName) and one ResultEntity. The ResultEntity
 * in turn holds an ExpertBaseInfoEntity, a LeastTenInfoEntity and two lists of plan entries, and
 * each plan carries its own list of match entries. Every class here is a mutable holder made of
 * getter and setter pairs; LeagueMatch.toString is the only added logic, and no setter validates,
 * copies or converts its argument. Data enters through setters or Java deserialization and leaves
 * through getters, so callers share the very object and list references the bean stores. No
 * constructor fills anything in, so a new instance has null object fields and zero int fields
 * until set.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder. Nothing here ties resultCode or resultDesc to result, so result may be null
 * whatever those strings hold; readers of getResult() should check for null before descending.
 * None of the ten classes in this file declares serialVersionUID, so Java serialization derives
 * one from each class's shape; adding, removing or retyping a field changes it and makes
 * previously serialized instances unreadable.
 */
public class BettingExpertDetailBean implements Serializable {

    private String methodName;
    /**
     * Sole link to the payload tree; it stays null until setResult runs.
     */
    private ResultEntity result;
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
     * Groups the expert profile, the last-ten summary and the two plan lists. The four fields are
     * independent: any may be null, and the lists may also be empty, so code that walks down from
     * here must guard each step separately.
     */
    public static class ResultEntity implements Serializable {

        private ExpertBaseInfoEntity expertBaseInfo;
        private LeastTenInfoEntity leastTenInfo;
        /**
         * Elements are HistoryPlanListEntity, whose legs use HistoryPlanListEntity.MatchsEntity,
         * not the NewPlanListEntity type of the same simple name.
         */
        private List<HistoryPlanListEntity> historyPlanList;
        /**
         * Elements are NewPlanListEntity, whose legs use NewPlanListEntity.MatchsEntity; the two
         * plan lists share no element type.
         */
        private List<NewPlanListEntity> newPlanList;

        public ExpertBaseInfoEntity getExpertBaseInfo() {
            return expertBaseInfo;
        }

        public LeastTenInfoEntity getLeastTenInfo() {
            return leastTenInfo;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this ResultEntity for every other holder of the reference.
         */
        public List<HistoryPlanListEntity> getHistoryPlanList() {
            return historyPlanList;
        }

        public List<NewPlanListEntity> getNewPlanList() {
            return newPlanList;
        }

        public void setExpertBaseInfo(ExpertBaseInfoEntity expertBaseInfo) {
            this.expertBaseInfo = expertBaseInfo;
        }

        public void setLeastTenInfo(LeastTenInfoEntity leastTenInfo) {
            this.leastTenInfo = leastTenInfo;
        }

        /**
         * Keeps the caller's list reference as is: later changes the caller makes to that list
         * show up here, and passing null clears the field. For Java serialization of the whole
         * tree to succeed, the list object itself must be serializable, as ArrayList is.
         */
        public void setHistoryPlanList(List<HistoryPlanListEntity> historyPlanList) {
            this.historyPlanList = historyPlanList;
        }

        public void setNewPlanList(List<NewPlanListEntity> newPlanList) {
            this.newPlanList = newPlanList;
        }

        /**
         * Profile block for one expert. Apart from expertsLeastFiveHitInfo and leagueMatch, every
         * field is a String, including ones such as monthRate, weekRate and hitRateWeekRank. The
         * bean never parses them, so any sorting or arithmetic must parse first, and
         * Integer.parseInt or Double.parseDouble throw on null or non-numeric text. Comparing them
         * as strings gives a different order from comparing them as numbers: "10" sorts before
         * "9".
         */
        public static class ExpertBaseInfoEntity implements Serializable {

            private String expertsCodeArray;
            private String expertsIntroduction;
            /**
             * Nested summary object; it is null unless set and has no link to the other fields of
             * this block.
             */
            private ExpertsLeastFiveHitInfoEntity expertsLeastFiveHitInfo;
            private String expertsLevelValue;
            private String expertsName;
            private String expertsNickName;
            private String expertsStatus;
            private String focusStatus;
            private String headPortrait;
            private String hitRateWeekRank;
            private String lottertCodeArray;
            private String mobile;
            private String monthRate;
            private String rewardRateMonthRank;
            private String rewardRateWeekRank;
            private String source;
            private String totalRecommend;
            private String weekRate;
            /**
             * Per-league breakdown, one LeagueMatch per element. It may be null or empty, and
             * nothing here checks that the per-league values agree with totalRecommend.
             */
            private List<LeagueMatch> leagueMatch;

            /**
             * These three are declared after leagueMatch, and their getters come after all the
             * setters. Placement has no effect on behaviour, and each follows the same plain
             * get/set pattern as the rest.
             */
            private String hitRateMonthRank;
            private String heatWeekRank;
            private String heatMonthRank;

            public String getExpertsCodeArray() {
                return expertsCodeArray;
            }

            public String getExpertsIntroduction() {
                return expertsIntroduction;
            }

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

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getHitRateWeekRank() {
                return hitRateWeekRank;
            }

            public String getLottertCodeArray() {
                return lottertCodeArray;
            }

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

            public List<LeagueMatch> getLeagueMatch() {
                return leagueMatch;
            }

            public void setExpertsCodeArray(String expertsCodeArray) {
                this.expertsCodeArray = expertsCodeArray;
            }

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

            public void setHitRateWeekRank(String hitRateWeekRank) {
                this.hitRateWeekRank = hitRateWeekRank;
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

            public void setLeagueMatch(List<LeagueMatch> leagueMatch) {
                this.leagueMatch = leagueMatch;
            }

            public void setHitRateMonthRank(String hitRateMonthRank) {
                this.hitRateMonthRank = hitRateMonthRank;
            }

            public void setHeatWeekRank(String heatWeekRank) {
                this.heatWeekRank = heatWeekRank;
            }

            public void setHeatMonthRank(String heatMonthRank) {
                this.heatMonthRank = heatMonthRank;
            }

            public String getHitRateMonthRank() {
                return hitRateMonthRank;
            }

            public String getHeatWeekRank() {
                return heatWeekRank;
            }

            public String getHeatMonthRank() {
                return heatMonthRank;
            }

            /**
             * Summary attached to an expert profile: four independent Strings. Nothing here
             * relates them; for example, no check makes hitNum plus disHitNum equal totalNum, so a
             * caller who relies on such a relation must verify it after parsing.
             */
            public static class ExpertsLeastFiveHitInfoEntity implements Serializable {

                private String disHitNum;
                private String fiveInfo;
                private String hitNum;
                private String totalNum;

                public String getDisHitNum() {
                    return disHitNum;
                }

                /**
                 * Returned exactly as it was set; no parsing or formatting of its content happens
                 * in this class.
                 */
                public String getFiveInfo() {
                    return fiveInfo;
                }

                public String getHitNum() {
                    return hitNum;
                }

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

            public static class LeagueMatch implements Serializable {
                /**
                 * League-level row inside leagueMatch. This is the only class in the file that
                 * overrides toString; logging any other entity here prints Object's default class
                 * name and hash instead of field values.
                 */
                @Override
                public String toString() {
                    // Builds the text by string concatenation, so a null field prints as 'null'.
                    // For leagueName "A", leagueTotalRecommend "10", leagueHitNum "6" and
                    // leagueHitRate "60%", the result is LeagueMatch{leagueName='A',
                    // leagueTotalRecommend='10', leagueHitNum='6', leagueHitRate='60%'}. A newly
                    // added field appears only if it is also added to this expression.
                    return "LeagueMatch{" +
                            "leagueName='" + leagueName + '\'' +
                            ", leagueTotalRecommend='" + leagueTotalRecommend + '\'' +
                            ", leagueHitNum='" + leagueHitNum + '\'' +
                            ", leagueHitRate='" + leagueHitRate + '\'' +
                            '}';
                }

                /**
                 * Declared below toString; Java fields are in scope throughout the class
                 * regardless of order, so the method above reads them correctly.
                 */
                private String leagueName;
                private String leagueTotalRecommend;
                private String leagueHitNum;
                private String leagueHitRate;

                public String getLeagueName() {
                    return leagueName;
                }

                public String getLeagueTotalRecommend() {
                    return leagueTotalRecommend;
                }

                public String getLeagueHitNum() {
                    return leagueHitNum;
                }

                public String getLeagueHitRate() {
                    return leagueHitRate;
                }

                public void setLeagueName(String leagueName) {
                    this.leagueName = leagueName;
                }

                public void setLeagueTotalRecommend(String leagueTotalRecommend) {
                    this.leagueTotalRecommend = leagueTotalRecommend;
                }

                public void setLeagueHitNum(String leagueHitNum) {
                    this.leagueHitNum = leagueHitNum;
                }

                public void setLeagueHitRate(String leagueHitRate) {
                    this.leagueHitRate = leagueHitRate;
                }
            }
        }

        /**
         * Last-ten summary, a sibling of ExpertBaseInfoEntity inside ResultEntity rather than
         * nested in it. tenHitRate is stored as given and never recomputed from tenHitNum and
         * tenTotalNum, so the three can disagree. The accessor is spelled getTenDishitNum, with a
         * lowercase h, unlike getDisHitNum in ExpertsLeastFiveHitInfoEntity, and callers must use
         * these spellings exactly.
         */
        public static class LeastTenInfoEntity implements Serializable {

            private String tenDishitNum;
            private String tenHitNum;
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
         * One past plan; its legs are in matchs. isHit is a String, so any test of it means
         * comparing text, and calling equals on a null isHit throws NullPointerException; putting
         * the literal first avoids that.
         */
        public static class HistoryPlanListEntity implements Serializable {

            /**
             * Also present on each HistoryPlanListEntity.MatchsEntity. The two are set
             * independently, so matches belong to a plan by their nesting in matchs, not by
             * carrying an equal id.
             */
            private String erAgintOrderId;
            private String isHit;
            private String passType;
            private String recommendExplain;
            private String recommendTime;
            /**
             * The caller's list is kept by reference, as with every list setter in this file; it
             * may be null or empty.
             */
            private List<MatchsEntity> matchs;

            public String getErAgintOrderId() {
                return erAgintOrderId;
            }

            public String getIsHit() {
                return isHit;
            }

            public String getPassType() {
                return passType;
            }

            public String getRecommendExplain() {
                return recommendExplain;
            }

            public String getRecommendTime() {
                return recommendTime;
            }

            public List<MatchsEntity> getMatchs() {
                return matchs;
            }

            public void setErAgintOrderId(String erAgintOrderId) {
                this.erAgintOrderId = erAgintOrderId;
            }

            public void setIsHit(String isHit) {
                this.isHit = isHit;
            }

            public void setPassType(String passType) {
                this.passType = passType;
            }

            public void setRecommendExplain(String recommendExplain) {
                this.recommendExplain = recommendExplain;
            }

            public void setRecommendTime(String recommendTime) {
                this.recommendTime = recommendTime;
            }

            public void setMatchs(List<MatchsEntity> matchs) {
                this.matchs = matchs;
            }

            /**
             * Match entry for a past plan. Compared with NewPlanListEntity.MatchsEntity it adds
             * erAgintOrderId, result and score and lacks matchesName. Both classes share the
             * simple name MatchsEntity, so code elsewhere must import or qualify the right one,
             * and an instance of one cannot be added to the other's list.
             */
            public static class MatchsEntity implements Serializable {

                private String awayName;
                private String erAgintOrderId;
                private String homeName;
                private String leagueName;
                private String matchTime;
                private String matchesId;
                private String playTypeCode;
                private String recommendContent;
                /**
                 * A plain String, unrelated to BettingExpertDetailBean.result, which is a
                 * ResultEntity; the shared name is the only link.
                 */
                private String result;
                private String rqs;
                /**
                 * Stored exactly as set; no parsing into separate values happens here.
                 */
                private String score;

                public String getAwayName() {
                    return awayName;
                }

                public String getErAgintOrderId() {
                    return erAgintOrderId;
                }

                public String getHomeName() {
                    return homeName;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                public String getMatchesId() {
                    return matchesId;
                }

                public String getPlayTypeCode() {
                    return playTypeCode;
                }

                public String getRecommendContent() {
                    return recommendContent;
                }

                public String getResult() {
                    return result;
                }

                public String getRqs() {
                    return rqs;
                }

                public String getScore() {
                    return score;
                }

                public void setAwayName(String awayName) {
                    this.awayName = awayName;
                }

                public void setErAgintOrderId(String erAgintOrderId) {
                    this.erAgintOrderId = erAgintOrderId;
                }

                public void setHomeName(String homeName) {
                    this.homeName = homeName;
                }

                public void setLeagueName(String leagueName) {
                    this.leagueName = leagueName;
                }

                public void setMatchTime(String matchTime) {
                    this.matchTime = matchTime;
                }

                public void setMatchesId(String matchesId) {
                    this.matchesId = matchesId;
                }

                public void setPlayTypeCode(String playTypeCode) {
                    this.playTypeCode = playTypeCode;
                }

                public void setRecommendContent(String recommendContent) {
                    this.recommendContent = recommendContent;
                }

                public void setResult(String result) {
                    this.result = result;
                }

                public void setRqs(String rqs) {
                    this.rqs = rqs;
                }

                public void setScore(String score) {
                    this.score = score;
                }
            }
        }

        /**
         * One current plan. It mixes int fields (discount, free_status) with String ones (price,
         * discountPrice, paidStatus, closeStatus). price and discountPrice are stored as given,
         * and nothing computes one from the other or from discount.
         */
        public static class NewPlanListEntity implements Serializable {

            private String closeStatus;
            private String closeTime;
            /**
             * Being an int, it defaults to 0 when never set, so an absent value cannot be told
             * apart from an explicit 0; the same holds for free_status.
             */
            private int discount;
            private String discountPrice;
            private String erAgintOrderId;
            /**
             * The underscored name stands as is. The accessors are getFree_status and
             * setFree_status, so renaming the field alone leaves them unchanged, while renaming
             * the accessors changes the property name that getter/setter-based code sees.
             */
            private int free_status;
            private String lotteryClassCode;
            private String paidStatus;
            private String passType;
            private String price;
            private String recommendExplain;
            private String recommendTitle;
            private String userName;
            /**
             * Holds NewPlanListEntity.MatchsEntity, declared below, not the history type of the
             * same simple name.
             */
            private List<MatchsEntity> matchs;

            public String getCloseStatus() {
                return closeStatus;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public int getDiscount() {
                return discount;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getErAgintOrderId() {
                return erAgintOrderId;
            }

            /**
             * A primitive return, so there is no null case; an unset value reads as 0.
             */
            public int getFree_status() {
                return free_status;
            }

            public String getLotteryClassCode() {
                return lotteryClassCode;
            }

            public String getPaidStatus() {
                return paidStatus;
            }

            public String getPassType() {
                return passType;
            }

            public String getPrice() {
                return price;
            }

            public String getRecommendExplain() {
                return recommendExplain;
            }

            public String getRecommendTitle() {
                return recommendTitle;
            }

            public String getUserName() {
                return userName;
            }

            public List<MatchsEntity> getMatchs() {
                return matchs;
            }

            public void setCloseStatus(String closeStatus) {
                this.closeStatus = closeStatus;
            }

            public void setCloseTime(String closeTime) {
                this.closeTime = closeTime;
            }

            /**
             * Accepts any int, negatives included; no range check is applied.
             */
            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setErAgintOrderId(String erAgintOrderId) {
                this.erAgintOrderId = erAgintOrderId;
            }

            public void setFree_status(int free_status) {
                this.free_status = free_status;
            }

            public void setLotteryClassCode(String lotteryClassCode) {
                this.lotteryClassCode = lotteryClassCode;
            }

            public void setPaidStatus(String paidStatus) {
                this.paidStatus = paidStatus;
            }

            public void setPassType(String passType) {
                this.passType = passType;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setRecommendExplain(String recommendExplain) {
                this.recommendExplain = recommendExplain;
            }

            public void setRecommendTitle(String recommendTitle) {
                this.recommendTitle = recommendTitle;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setMatchs(List<MatchsEntity> matchs) {
                this.matchs = matchs;
            }

            /**
             * Match entry for a current plan. It carries matchesName, which the history match type
             * lacks, and has no erAgintOrderId, result or score. No shared supertype or interface
             * is declared for the two match classes, so code that handles both must treat them
             * separately.
             */
            public static class MatchsEntity implements Serializable {

                private String awayName;
                private String homeName;
                private String leagueName;
                private String matchTime;
                private String matchesId;
                private String matchesName;
                private String playTypeCode;
                private String recommendContent;
                /**
                 * Kept as a String exactly as set, just as in the history match type.
                 */
                private String rqs;

                public String getAwayName() {
                    return awayName;
                }

                public String getHomeName() {
                    return homeName;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public String getMatchTime() {
                    return matchTime;
                }

                public String getMatchesId() {
                    return matchesId;
                }

                public String getMatchesName() {
                    return matchesName;
                }

                public String getPlayTypeCode() {
                    return playTypeCode;
                }

                public String getRecommendContent() {
                    return recommendContent;
                }

                public String getRqs() {
                    return rqs;
                }

                public void setAwayName(String awayName) {
                    this.awayName = awayName;
                }

                public void setHomeName(String homeName) {
                    this.homeName = homeName;
                }

                public void setLeagueName(String leagueName) {
                    this.leagueName = leagueName;
                }

                public void setMatchTime(String matchTime) {
                    this.matchTime = matchTime;
                }

                public void setMatchesId(String matchesId) {
                    this.matchesId = matchesId;
                }

                public void setMatchesName(String matchesName) {
                    this.matchesName = matchesName;
                }

                public void setPlayTypeCode(String playTypeCode) {
                    this.playTypeCode = playTypeCode;
                }

                public void setRecommendContent(String recommendContent) {
                    this.recommendContent = recommendContent;
                }

                public void setRqs(String rqs) {
                    this.rqs = rqs;
                }
            }
        }
    }
}
