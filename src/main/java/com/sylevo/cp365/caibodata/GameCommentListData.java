/*
 * Holds the reply for one game's comment page: data pairs a ScoreBean, with the score summary and
 * the user's own rating, with a list of EvaluationBean comments, each with its own replies. Most
 * fields are read-only. Only praise, praiseStatus and folder on a comment have setters, so those
 * three can be changed on the loaded object while the rest stay as parsed.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Score summary and a page of user comments of one game.
 */
public class GameCommentListData extends BaseStatus {
    /**
     * Stays null until filled, so check it before reading score or evaluation.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ScoreBean score;
        private List<EvaluationBean> evaluation;

        public ScoreBean getScore() {
            return score;
        }

        public List<EvaluationBean> getEvaluation() {
            return evaluation;
        }

        /**
         * isFristCommonts "0" means the user already rated; scoreCount holds the five star bars.
         */
        public static class ScoreBean {
            private String gameName;
            private String average;
            /**
             * Compared as text, so test it with equals("0") rather than parsing it; any other
             * value, or null, means the user has not rated yet.
             */
            private String isFristCommonts;
            /**
             * An int, so a missing value reads as 0 rather than null.
             */
            private int userScore;
            /**
             * One entry per star bar, in whatever order the list holds; nothing here sorts it.
             */
            private List<ScoreCountBean> scoreCount;

            public String getGameName() {
                return gameName;
            }

            public String getAverage() {
                return average;
            }

            public String getIsFristCommonts() {
                return isFristCommonts;
            }

            public int getUserScore() {
                return userScore;
            }

            public List<ScoreCountBean> getScoreCount() {
                return scoreCount;
            }

            public static class ScoreCountBean {
                /**
                 * Defaults to 0 when absent.
                 */
                private int starCount;

                public int getStarCount() {
                    return starCount;
                }
            }
        }

        /**
         * praiseStatus 1 means the user praised it. folder is view state (text folded), not sent
         * by the server.
         */
        public static class EvaluationBean {
            private String id;
            private String head;
            private String nickName;
            private int star;
            private String facility;
            /**
             * The praise count is kept as text, and setPraise replaces it whole, so a caller that
             * changes the count must format the new number itself.
             */
            private String praise;
            /**
             * Int flag where 1 means praised, so 0 is both the default and the not-praised state.
             */
            private int praiseStatus;
            private String reply;
            private String createTime;
            private String content;
            /**
             * Starts false, so each comment begins unfolded until setFolder(true) is called.
             */
            private boolean folder;
            /**
             * May be null or empty when a comment has no replies.
             */
            private List<ReplyContentBean> replyContent;

            public String getId() {
                return id;
            }

            public String getHead() {
                return head;
            }

            public String getNickName() {
                return nickName;
            }

            public int getStar() {
                return star;
            }

            public String getFacility() {
                return facility;
            }

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public int getPraiseStatus() {
                return praiseStatus;
            }

            public void setPraiseStatus(int praiseStatus) {
                this.praiseStatus = praiseStatus;
            }

            public String getReply() {
                return reply;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public boolean isFolder() {
                return folder;
            }

            public void setFolder(boolean folder) {
                this.folder = folder;
            }

            public List<ReplyContentBean> getReplyContent() {
                return replyContent;
            }

            public static class ReplyContentBean {
                private String nickName;
                private String content;

                public String getNickName() {
                    return nickName;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
