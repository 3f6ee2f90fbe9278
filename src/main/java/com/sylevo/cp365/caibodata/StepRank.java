/*
 * Holds one response whose data is a single DataEntity with the current values for one user
 * (amount, end date, head image, nick name, rank number, size, step count, user id) plus a
 * ranklist of RanklistEntity rows. Every accessor reads or writes a field directly, and every
 * value is a string, so sorting or arithmetic needs parsing by the caller.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class StepRank {

    private String code;
    /**
     * A single object, not a list. It stays null until set.
     */
    private DataEntity data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One user's own figures next to the list of other entries. Its field names overlap with
     * RanklistEntity, but the two are separate types.
     */
    public static class DataEntity {

        private String amount;
        private String endDate;
        private String headImage;
        private String nickName;
        /**
         * rankNo and stepNum are strings. Sorting them as text orders "10" before "9", so parse
         * them first when order matters.
         */
        private String rankNo;
        private String size;
        private String stepNum;
        private String userId;
        /**
         * Stays null until set, so check it before iterating. Its order is whatever order the list
         * is stored in, because nothing here sorts it.
         */
        private List<RanklistEntity> ranklist;

        public String getAmount() {
            return amount;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRankNo() {
            return rankNo;
        }

        public List<RanklistEntity> getRanklist() {
            return ranklist;
        }

        public String getSize() {
            return size;
        }

        public String getStepNum() {
            return stepNum;
        }

        public String getUserId() {
            return userId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRankNo(String rankNo) {
            this.rankNo = rankNo;
        }

        public void setRanklist(List<RanklistEntity> ranklist) {
            this.ranklist = ranklist;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setStepNum(String stepNum) {
            this.stepNum = stepNum;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * One row of the rank list. It has the same fields as DataEntity apart from endDate, size
         * and the nested list.
         */
        public static class RanklistEntity {

            private String amount;
            private String headImage;
            private String nickName;
            private String rankNo;
            private String stepNum;
            private String userId;

            public String getAmount() {
                return amount;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRankNo() {
                return rankNo;
            }

            public String getStepNum() {
                return stepNum;
            }

            public String getUserId() {
                return userId;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRankNo(String rankNo) {
                this.rankNo = rankNo;
            }

            public void setStepNum(String stepNum) {
                this.stepNum = stepNum;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
