/*
 * Holds a response made of a code, a message and a data object whose ranklist is a list of bet
 * records. Every record field is a string except a boolean title flag. Objects are filled through
 * setters and read through getters, with no parsing or checks. Four record setters return the
 * record itself so calls can be chained.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class BetExchangeRecord {

    /**
     * code is a string, so callers compare its text; it and message are null until set.
     */
    private String code;
    private DataEntity data;
    private String message;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataEntity {
        /**
         * Null until setRanklist runs; getRanklist returns the same list, not a copy.
         */
        private List<RanklistEntity> ranklist;

        public void setRanklist(List<RanklistEntity> ranklist) {
            this.ranklist = ranklist;
        }

        public List<RanklistEntity> getRanklist() {
            return ranklist;
        }

        public static class RanklistEntity {
            private String amount;
            private String createDate;
            private String issue;
            private String lotteryId;
            private String lotteryName;
            private String playId;
            private String playName;
            private String status;
            private String winningAmount;
            private String winningstatus;
            /**
             * Starts false and changes only through setTitle, which, like setIssue, setLotteryId
             * and setPlayId, returns this entry.
             */
            private boolean isTitle;

            public void setAmount(String amount) {
                this.amount = amount;
            }

            /**
             * Returning this lets a caller write setTitle(true).setIssue(...) in one expression;
             * the void setters cannot be chained this way.
             */
            public RanklistEntity setTitle(boolean title) {
                isTitle = title;
                return this;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public RanklistEntity setIssue(String issue) {
                this.issue = issue;
                return this;
            }

            public RanklistEntity setLotteryId(String lotteryId) {
                this.lotteryId = lotteryId;
                return this;
            }

            public void setLotteryName(String lotteryName) {
                this.lotteryName = lotteryName;
            }

            public RanklistEntity setPlayId(String playId) {
                this.playId = playId;
                return this;
            }

            public void setPlayName(String playName) {
                this.playName = playName;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setWinningAmount(String winningAmount) {
                this.winningAmount = winningAmount;
            }

            public void setWinningstatus(String winningstatus) {
                this.winningstatus = winningstatus;
            }

            public String getAmount() {
                return amount;
            }

            /**
             * Reads the flag that setTitle stores.
             */
            public boolean isTitle() {
                return isTitle;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getIssue() {
                return issue;
            }

            public String getLotteryId() {
                return lotteryId;
            }

            public String getLotteryName() {
                return lotteryName;
            }

            public String getPlayId() {
                return playId;
            }

            public String getPlayName() {
                return playName;
            }

            public String getStatus() {
                return status;
            }

            public String getWinningAmount() {
                return winningAmount;
            }

            public String getWinningstatus() {
                return winningstatus;
            }
        }
    }
}
