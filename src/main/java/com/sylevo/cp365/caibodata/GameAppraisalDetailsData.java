/*
 * Holds one appraisal of a game together with a page of replies: the game's head image, name and
 * average, the author's names, head image and star, the text and time, praise, facility,
 * praiseStatus, reply and the reply rows. Every field is text, so scores, counts and statuses are
 * compared as strings or parsed by the caller.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * One game appraisal and a page of its replies.
 */
public class GameAppraisalDetailsData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String gameHead;
        private String gameName;
        /**
         * average and star are separate strings; each must be parsed before numeric use.
         */
        private String average;
        /**
         * nickName and userName are separate fields; nothing here falls back from one to the other
         * when one is empty.
         */
        private String nickName;
        private String userName;
        private String head;
        private String star;
        private String createTime;
        private String content;
        private String praise;
        private String facility;
        private String praiseStatus;
        /**
         * A single string beside the replyContent list; nothing ties its value to the list's size,
         * which holds only the page returned.
         */
        private String reply;
        private List<ReplyContentBean> replyContent;

        public String getGameHead() {
            return gameHead;
        }

        public String getGameName() {
            return gameName;
        }

        public String getAverage() {
            return average;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserName() {
            return userName;
        }

        public String getHead() {
            return head;
        }

        public String getStar() {
            return star;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getPraise() {
            return praise;
        }

        public String getFacility() {
            return facility;
        }

        public String getPraiseStatus() {
            return praiseStatus;
        }

        public String getReply() {
            return reply;
        }

        public List<ReplyContentBean> getReplyContent() {
            return replyContent;
        }

        /**
         * One reply: nickname, time and text, returned as received.
         */
        public static class ReplyContentBean {
            private String nickName;
            private String createTime;
            private String content;

            public String getNickName() {
                return nickName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
