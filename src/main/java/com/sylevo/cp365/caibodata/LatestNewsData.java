/*
 * Holds the single latest notice under data: type, sender head and nick name, read flag and time,
 * all read-only strings.
 */
package com.sylevo.cp365.caibodata;

/**
 * Latest notice of the user's messages; notRead "1" while unread.
 */
public class LatestNewsData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String head;
        private String nickName;
        /**
         * Compare with equals("1"); null or any other value counts as read.
         */
        private String notRead;
        private String createTime;

        public String getType() {
            return type;
        }

        public String getHead() {
            return head;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNotRead() {
            return notRead;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
