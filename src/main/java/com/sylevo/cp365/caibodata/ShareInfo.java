/*
 * Holds the app's share content: a title, a summary, a link and a picture address. These sit
 * nested under data, beside the status fields inherited from BaseStatus.
 */
package com.sylevo.cp365.caibodata;

/**
 * Share text, link and picture of the app.
 */
public class ShareInfo extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String abstract_s;
        private String share_url;
        /**
         * share_url and img_url are plain text; nothing here checks that they are valid addresses.
         */
        private String img_url;

        public String getTitle() {
            return title;
        }

        public String getAbstract_s() {
            return abstract_s;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
