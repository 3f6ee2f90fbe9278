/*
 * Holds the reply for one game's detail page. data carries the game's identity, Android download
 * info, counts and flags as strings, a single TopViewBean for the header media and a PicturesBean
 * list for the gallery. Everything is read-only here, and unset fields stay null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Detail page of one game.
 */
public class GameDetailData extends BaseStatus {
    /**
     * Null until filled; check it before reading any game field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Flags isAattention, isCollection ("1" set) and isReserve ("0" not reserved, "1" reserved).
     */
    public static class DataBean {
        private String post_id;
        private String channel_id;
        private String game_name;
        private String game_type;
        private String game_label;
        private String game_url_h5;
        private String logo_url;
        private String company;
        /**
         * This count, collection_number, comment_number and info_count are all text, so parse them
         * before any arithmetic.
         */
        private String download_count;
        /**
         * The Android download url, package name and version are separate strings, and none is
         * checked for emptiness here.
         */
        private String download_url_android;
        private String package_android;
        private String version_android;
        /**
         * The score is text as well; parse it to compare two games.
         */
        private String score;
        private String collection_number;
        private String comment_number;
        private String info_count;
        /**
         * These three flags are strings, so compare them with equals("1"); null or any other value
         * means not set.
         */
        private String isAattention;
        private String isCollection;
        private String isReserve;
        private String content;
        private TopViewBean topView;
        private List<PicturesBean> pictures;

        public String getPost_id() {
            return post_id;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_type() {
            return game_type;
        }

        public String getGame_label() {
            return game_label;
        }

        public String getGame_url_h5() {
            return game_url_h5;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getCompany() {
            return company;
        }

        public String getDownload_count() {
            return download_count;
        }

        public String getDownload_url_android() {
            return download_url_android;
        }

        public String getPackage_android() {
            return package_android;
        }

        public String getVersion_android() {
            return version_android;
        }

        public String getScore() {
            return score;
        }

        public String getCollection_number() {
            return collection_number;
        }

        public String getComment_number() {
            return comment_number;
        }

        public String getInfo_count() {
            return info_count;
        }

        public String getIsAattention() {
            return isAattention;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getIsReserve() {
            return isReserve;
        }

        public String getContent() {
            return content;
        }

        public TopViewBean getTopView() {
            return topView;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        /**
         * type "0" is a video (topUrls the video, coversUrls its cover), otherwise a picture.
         */
        public static class TopViewBean {
            /**
             * Compared as text: only "0" selects the video case, and null or any other value falls
             * to the picture case.
             */
            private String type;
            private String time;
            private String topUrls;
            private String coversUrls;

            public String getType() {
                return type;
            }

            public String getTime() {
                return time;
            }

            public String getTopUrls() {
                return topUrls;
            }

            public String getCoversUrls() {
                return coversUrls;
            }
        }

        /**
         * A gallery item that has its own url beside topUrls and coversUrls, so code reading it
         * must pick the field that fits its type.
         */
        public static class PicturesBean {
            /**
             * Has the same type and time fields as TopViewBean, but it is a separate class, so
             * neither can stand in for the other.
             */
            private String type;
            private String time;
            private String url;
            private String topUrls;
            private String coversUrls;

            public String getType() {
                return type;
            }

            public String getTime() {
                return time;
            }

            public String getUrl() {
                return url;
            }

            public String getTopUrls() {
                return topUrls;
            }

            public String getCoversUrls() {
                return coversUrls;
            }
        }
    }
}
