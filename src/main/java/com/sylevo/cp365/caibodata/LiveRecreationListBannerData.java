/*
 * Holds a reply made of a code, a message and a list of entries. Each entry has nine string
 * fields: a title, a nick name, a picture link, a page link, share text, a share image, start and
 * end times, and a weight. No field is converted, so the times and the weight stay as text.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class LiveRecreationListBannerData {
    private String code;
    private List<DataBean> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One entry. Every field is null until its setter runs. The class defines no equals or
     * hashCode, so two entries with equal values still count as different in sets and maps.
     */
    public static class DataBean {

        private String endTime;
        private String h5Url;
        private String nickName;
        private String picUrl;
        private String shareContent;
        private String shareImg;
        private String startTime;
        private String title;
        /**
         * weight is a string, so comparing two weights as text puts "10" before "9". Parse the
         * values before sorting by them numerically.
         */
        private String weight;

        public String getEndTime() {
            return endTime;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getWeight() {
            return weight;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
