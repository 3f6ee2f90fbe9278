/*
 * The status reply for one circle's header, a single DataBean holding the name, cover and logo
 * urls, post and follower counts, and the follow flag. No field has a setter, so these values are
 * read-only after parsing.
 */
package com.sylevo.cp365.caibodata;

/**
 * Head data of one circle.
 */
public class CircleThemeInfo extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String channel_name;
        private String cover_url;
        private String logo_url;
        private String info_count;
        private String attention_count;
        /**
         * The flag uses the same field spelling and meaning as isAattention in
         * CircleOfficialBean.Official.
         */
        private String isAattention;

        public String getChannel_name() {
            return channel_name;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getInfo_count() {
            return info_count;
        }

        public String getAttention_count() {
            return attention_count;
        }

        public String getIsAattention() {
            return isAattention;
        }
    }
}
