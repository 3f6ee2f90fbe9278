/*
 * Holds one response made of a code, a message and a list of DataEntity entries, each describing
 * an item with an image, a link, a title and channel details. Every value is a plain string with
 * no conversion. Only the channelId and channelName setters return the entry for chaining.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SportsHomeSpread {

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
     * One entry. Its code and comment belong to the entry and are separate from the wrapper's code
     * and message.
     */
    public static class DataEntity {
        private String channelId;
        private String channelName;
        private String code;
        private String comment;
        private String explain;
        private String imgUrl;
        /**
         * Kept as text rather than a boolean, so callers must compare its string value.
         */
        private String isH5;
        private String linkUrl;
        private String postion;
        private String title;
        private String type;

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getCode() {
            return code;
        }

        public String getComment() {
            return comment;
        }

        public String getExplain() {
            return explain;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIsH5() {
            return isH5;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPostion() {
            return postion;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns this, as setChannelName does, so the two can be chained:
         * entry.setChannelId(id).setChannelName(name). The remaining setters return void.
         */
        public DataEntity setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public DataEntity setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsH5(String isH5) {
            this.isH5 = isH5;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPostion(String postion) {
            this.postion = postion;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
