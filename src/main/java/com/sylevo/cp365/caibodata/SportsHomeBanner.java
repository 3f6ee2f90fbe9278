/*
 * Holds a code, a message and a list of DataEntity items, each a set of string fields covering
 * channel, post, image, link, title and type values. Getters return fields unchanged, and unset
 * values read as null. Three DataEntity setters return the entity itself so calls can be chained,
 * while the rest return void. Chains must therefore end with a void setter or use only the
 * returning ones.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SportsHomeBanner {

    private String code;
    private List<DataEntity> data;
    private String message;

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
     * All fields are strings, including tagNum, so numeric use of tagNum needs parsing first.
     */
    public static class DataEntity {
        private String channelId;
        private String channelName;
        private String code;
        private String expertsName;
        private String explain;
        private String imgUrl;
        private String linkUrl;
        private String postId;
        /**
         * Field and accessors keep the spelling postion, so code that looks up the property by
         * name must use that spelling.
         */
        private String postion;
        private String tagNum;
        private String title;
        private String type;
        /**
         * type and type_flag are separate fields, and setting one does not touch the other.
         */
        private String type_flag;

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getCode() {
            return code;
        }

        public String getExpertsName() {
            return expertsName;
        }

        public String getExplain() {
            return explain;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPostId() {
            return postId;
        }

        public String getPostion() {
            return postion;
        }

        public String getTagNum() {
            return tagNum;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getType_flag() {
            return type_flag;
        }

        /**
         * Returns this, as do setChannelName and setPostId. For example,
         * entity.setChannelId("a").setPostId("b").setTitle("t") compiles because the void setTitle
         * comes last, but setTitle("t").setPostId("b") does not compile.
         */
        public DataEntity setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public DataEntity setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        /**
         * void, so this setter cannot appear before another call in a chain.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public void setExpertsName(String expertsName) {
            this.expertsName = expertsName;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public DataEntity setPostId(String postId) {
            this.postId = postId;
            return this;
        }

        public void setPostion(String postion) {
            this.postion = postion;
        }

        public void setTagNum(String tagNum) {
            this.tagNum = tagNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setType_flag(String type_flag) {
            this.type_flag = type_flag;
        }
    }
}
