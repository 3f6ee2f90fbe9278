/*
 * Holds the video records of a cup team, each with a title, a picture address and a video address.
 * They sit under data, beside the status fields inherited from BaseStatus.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Video records of a cup team.
 */
public class WorldCupVideo extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String image;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
