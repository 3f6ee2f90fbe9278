/*
 * Holds a parsed banner reply: a result code, a description and a list of banner entries, each
 * with a type, an image URL and a link URL.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Carousel banners. Entries of type "0" are shown; a tap opens linkUrl.
 */
public class BannerBean implements Serializable {

    private String resultCode;
    private String resultDesc;
    private List<ResultEntity> result = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    /**
     * Never null.
     */
    public List<ResultEntity> getResult() {
        // A null list yields a new empty list that is not stored, so items added to it are lost.
        return result == null ? new ArrayList<ResultEntity>() : result;
    }

    public static class ResultEntity implements Serializable {
        private String type;
        private String imgUrl;
        private String linkUrl;

        public String getType() {
            return type;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
