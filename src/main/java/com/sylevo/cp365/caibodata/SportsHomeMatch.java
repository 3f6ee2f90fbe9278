/*
 * Holds one response made of a code, a message and a list of DataEntity rows, each carrying match
 * details as plain strings. Every accessor reads or writes a field directly. setJumpUrl is the
 * only setter that returns the object itself for chaining.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SportsHomeMatch {

    private String code;
    private String message;

    /**
     * Stays null until set, so callers must check before iterating.
     */
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One match row. Names, logos, dates, times and flags are all strings, so comparisons and date
     * handling fall to the caller.
     */
    public static class DataEntity {
        private String awayLogo;
        private String awayName;
        private String comment;
        private String handicap;
        private String hostLogo;
        private String hostName;
        /**
         * A string rather than a boolean, so callers must compare its text. A missing value reads
         * as null.
         */
        private String isFocus;
        private String issue;
        private String leagueName;
        private String lotteryId;
        private String matchDate;
        private String matchTime;
        private String playId;

        /**
         * The getter comes before its field; Java resolves the name regardless of order.
         */
        public String getJumpUrl() {
            return jumpUrl;
        }

        private String jumpUrl;

        public String getAwayLogo() {
            return awayLogo;
        }

        public String getAwayName() {
            return awayName;
        }

        public String getComment() {
            return comment;
        }

        public String getHandicap() {
            return handicap;
        }

        public String getHostLogo() {
            return hostLogo;
        }

        public String getHostName() {
            return hostName;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public String getIssue() {
            return issue;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getLotteryId() {
            return lotteryId;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getPlayId() {
            return playId;
        }

        public void setAwayLogo(String awayLogo) {
            this.awayLogo = awayLogo;
        }

        public void setAwayName(String awayName) {
            this.awayName = awayName;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setHandicap(String handicap) {
            this.handicap = handicap;
        }

        public void setHostLogo(String hostLogo) {
            this.hostLogo = hostLogo;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        /**
         * Returns this so a call can be chained, for example row.setJumpUrl(url).getJumpUrl(). The
         * other setters here return void and cannot be chained.
         */
        public DataEntity setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
            return this;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public void setLotteryId(String lotteryId) {
            this.lotteryId = lotteryId;
        }

        public void setMatchDate(String matchDate) {
            this.matchDate = matchDate;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public void setPlayId(String playId) {
            this.playId = playId;
        }
    }
}
