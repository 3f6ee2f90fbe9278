/*
 * Plain data holder for a response made of a result code, a result description and a payload that
 * pairs paging details with a list of ranked expert entries. Entries use camel-case fields: star
 * is an int defaulting to 0, lotteryClassCode starts as an empty string, and every other field
 * starts null. Nothing here computes; getters return stored values, setters overwrite them, and
 * toString chains from the outer bean through the payload to each entry's field dump.
 */
package com.pridavio.expert.recommend.app.model;

import java.util.List;

/**
 * 获取胜率榜单信息接口
 */
public class RankingExpertBean {

    private String resultCode;
    private String resultDesc;
    /**
     * Payload; stays null until setResult is called, and toString then prints result=null.
     */
    private Data result;

    /**
     * Returns null if setResult was never called, so check it before reading paging or entries.
     */
    public Data getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(Data result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    @Override public String toString() {
        return "MyAttentionItemBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Inner class, so building one with new needs an enclosing bean, as in bean.new Data().
     */
    public class Data {
        private PageInfo pageInfo;
        private List<ExpertInfo> data;

        /**
         * Returns the stored list itself, not a copy, so edits through it change this payload.
         */
        public List<ExpertInfo> getData() {
            return data;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setData(List<ExpertInfo> data) {
            this.data = data;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Relies on PageInfo's and the list's own toString for their parts.
         */
        @Override public String toString() {
            return "Data{" +
                    "pageInfo=" + pageInfo +
                    ", data=" + data +
                    '}';
        }
    }

    /**
     * Inner class as well; each instance needs an enclosing RankingExpertBean when created with
     * new.
     */
    public class ExpertInfo {

        private String radioRecommendHitRate;
        private String totalRecommend;
        private String radioRecommend;
        private String currentRank;
        /**
         * Primitive int: reads 0 when never set, so a zero star count and a missing one look the
         * same.
         */
        private int star;
        private String expertsClassCode;
        private String heat;
        private String expertsName;
        private String expertsIntroduction;
        private String continuousHit;
        private String headPortait;
        private String source;
        private String expertsNickName;
        private String rewardRate;
        private String lastRank;
        /**
         * Rates and ranks are held as text, so ordering them needs parsing first; comparing the
         * strings directly goes character by character and puts "10" before "9".
         */
        private String totalHitRate;
        /**
         * Starts as an empty string rather than null, so reading it before any set never yields
         * null; setLotteyClassCode can still store null.
         */
        private String lotteryClassCode = "";

        public String getContinuousHit() {
            return continuousHit;
        }

        public String getCurrentRank() {
            return currentRank;
        }

        public String getExpertsClassCode() {
            return expertsClassCode;
        }

        public String getExpertsIntroduction() {
            return expertsIntroduction;
        }

        public String getExpertsName() {
            return expertsName;
        }

        public String getExpertsNickName() {
            return expertsNickName;
        }

        public String getHeadPortait() {
            return headPortait;
        }

        public String getHeat() {
            return heat;
        }

        public String getLastRank() {
            return lastRank;
        }

        /**
         * Exposes lotteryClassCode through the accessor pair getLotteyClassCode and
         * setLotteyClassCode, so bean-property lookups find it as lotteyClassCode.
         */
        public String getLotteyClassCode() {
            return lotteryClassCode;
        }

        public String getRadioRecommend() {
            return radioRecommend;
        }

        public String getRadioRecommendHitRate() {
            return radioRecommendHitRate;
        }

        public String getRewardRate() {
            return rewardRate;
        }

        public String getSource() {
            return source;
        }

        /**
         * Returns the int value, or 0 if setStar was never called.
         */
        public int getStar() {
            return star;
        }

        public String getTotalHitRate() {
            return totalHitRate;
        }

        public String getTotalRecommend() {
            return totalRecommend;
        }

        public void setContinuousHit(String continuousHit) {
            this.continuousHit = continuousHit;
        }

        public void setCurrentRank(String currentRank) {
            this.currentRank = currentRank;
        }

        public void setExpertsClassCode(String expertsClassCode) {
            this.expertsClassCode = expertsClassCode;
        }

        public void setExpertsIntroduction(String expertsIntroduction) {
            this.expertsIntroduction = expertsIntroduction;
        }

        public void setExpertsName(String expertsName) {
            this.expertsName = expertsName;
        }

        public void setExpertsNickName(String expertsNickName) {
            this.expertsNickName = expertsNickName;
        }

        public void setHeadPortait(String headPortait) {
            this.headPortait = headPortait;
        }

        public void setHeat(String heat) {
            this.heat = heat;
        }

        public void setLastRank(String lastRank) {
            this.lastRank = lastRank;
        }

        /**
         * Stores the value as given, null included, replacing the empty-string default.
         */
        public void setLotteyClassCode(String lotteryClassCode) {
            this.lotteryClassCode = lotteryClassCode;
        }

        public void setRadioRecommend(String radioRecommend) {
            this.radioRecommend = radioRecommend;
        }

        public void setRadioRecommendHitRate(String radioRecommendHitRate) {
            this.radioRecommendHitRate = radioRecommendHitRate;
        }

        public void setRewardRate(String rewardRate) {
            this.rewardRate = rewardRate;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * No range is enforced; any int, negative included, is stored.
         */
        public void setStar(int star) {
            this.star = star;
        }

        public void setTotalHitRate(String totalHitRate) {
            this.totalHitRate = totalHitRate;
        }

        public void setTotalRecommend(String totalRecommend) {
            this.totalRecommend = totalRecommend;
        }

        /**
         * Quotes every value, so star 3 prints as star='3' and an unset heat prints as
         * heat='null'.
         */
        @Override public String toString() {
            return "ExpertInfo{" +
                    "radioRecommendHitRate='" + radioRecommendHitRate + '\'' +
                    ", totalRecommend='" + totalRecommend + '\'' +
                    ", radioRecommend='" + radioRecommend + '\'' +
                    ", currentRank='" + currentRank + '\'' +
                    ", star='" + star + '\'' +
                    ", expertsClassCode='" + expertsClassCode + '\'' +
                    ", heat='" + heat + '\'' +
                    ", expertsName='" + expertsName + '\'' +
                    ", expertsIntroduction='" + expertsIntroduction + '\'' +
                    ", continuousHit='" + continuousHit + '\'' +
                    ", headPortait='" + headPortait + '\'' +
                    ", source='" + source + '\'' +
                    ", expertsNickName='" + expertsNickName + '\'' +
                    ", rewardRate='" + rewardRate + '\'' +
                    ", lastRank='" + lastRank + '\'' +
                    ", totalHitRate='" + totalHitRate + '\'' +
                    '}';
        }
    }
}
