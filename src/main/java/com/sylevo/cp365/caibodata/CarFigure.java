/*
 * A status reply whose data is a list of entry figures. A caller reads each figure's type to pick
 * between its linkUrl and its game code, and uses the title, description and image for display.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Entry figures (game icons) of the guess home.
 */
public class CarFigure extends BaseStatus {
    /**
     * This stays null unless the reply fills it, because there is no setter.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type "1" opens linkUrl, "2" opens the game named by code.
     */
    public static class DataBean {
        private String type;
        private String code;
        private String codeTitle;
        private String codeDescription;
        private String imgUrl;
        private String linkUrl;

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }

        public String getCodeTitle() {
            return codeTitle;
        }

        public String getCodeDescription() {
            return codeDescription;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
