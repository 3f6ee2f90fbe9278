package com.valrovo.expert.data;

/**
 * Expert "camp" promotions for the home list. Each CampInfoBean is one card: a title whose part in
 * parentheses is shown smaller, a picture and a line of explanation.
 */
public class CampInfoData {

    public static class CampInfoBean {
        private String title;
        private String imgUrl;
        private String explain;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getExplain() {
            return explain;
        }
    }
}
