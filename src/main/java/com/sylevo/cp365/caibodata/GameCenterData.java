/*
 * Wraps the game-centre banners in a data object with one list; each entry pairs an image with
 * code, id and url, all returned as text for routing elsewhere.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Game-centre banner rotation.
 */
public class GameCenterData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null if no banners arrived; iterate only after a check.
         */
        private List<GameCenterRotationBean> gameCenterRotation;

        public List<GameCenterRotationBean> getGameCenterRotation() {
            return gameCenterRotation;
        }

        /**
         * code is the content type routed by GameRouter, id its target, url the web page.
         */
        public static class GameCenterRotationBean {
            /**
             * Kept as text; routing must compare strings, since no codes are defined in this
             * class.
             */
            private String code;
            private String id;
            private String image;
            private String url;

            public String getCode() {
                return code;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
