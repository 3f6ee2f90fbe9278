package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * Banners of the cup news page. A banner opens postId, else the match (play_id with boll_type
 * "1" football, "2" basketball), else href.
 */
public class WorldCupNewsBanner extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String images;
        private String content;
        private String postId;
        private String play_id;
        private String boll_type;
        private String href;

        public String getImages() {
            return images;
        }

        public String getContent() {
            return content;
        }

        public String getPostId() {
            return postId;
        }

        public String getPlay_id() {
            return play_id;
        }

        public String getBoll_type() {
            return boll_type;
        }

        public String getHref() {
            return href;
        }
    }
}
