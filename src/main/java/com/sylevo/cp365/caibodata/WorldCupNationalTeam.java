/*
 * Holds a reply with a code, a message and a list of DataBean entries, each a titled item with a
 * creation time, a link, a photo, a share value and a summary.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class WorldCupNationalTeam {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All six fields start as empty strings, so getters return an empty string rather than
         * null unless a setter or parser stores null.
         */
        private String create_time = "";
        private String title = "";
        private String url = "";
        /**
         * Photo and Summary keep a capital first letter in the field name, while the accessors are
         * getPhoto and getSummary, so a mapping by field name must use the capitalized spelling.
         */
        private String Photo = "";
        private String share = "";
        private String Summary = "";

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getShare() {
            return share;
        }

        public String getSummary() {
            return Summary;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }
    }
}
