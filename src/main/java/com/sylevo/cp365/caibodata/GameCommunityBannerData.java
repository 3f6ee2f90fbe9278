package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Banners of the game community and sports circle.
 */
public class GameCommunityBannerData extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * code is the content type routed by GameRouter, id its target, url the web page.
     */
    public static class DataBean {
        private String code;
        private String id;
        private String name;
        private String image;
        private String url;

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
