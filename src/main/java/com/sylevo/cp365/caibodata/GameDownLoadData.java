/*
 * Holds the download ranking reply: data wraps a list of ListBean rows, each a game with its rank,
 * count, web url and Android download info. Two fields double as screen state: setStatus can
 * rewrite status, and progress tracks a running download.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Download ranking of games.
 */
public class GameDownLoadData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null if the reply carries no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * status "0" means a game without apk is not reserved yet. progress is view state: -1
         * when no download runs, else the percentage.
         */
        public static class ListBean {
            private String game_info_id;
            private String gameId;
            private String gameName;
            private String gameType;
            private String image;
            private String count;
            /**
             * Rank and count are text; parse them before sorting or summing.
             */
            private String rownum;
            private String h5Url;
            private String apkAndroid;
            private String downloadAndroid;
            private String versionAndroid;
            /**
             * Compared as text; setStatus lets the row change its reservation state in place.
             */
            private String status;
            /**
             * Starts at -1 so a fresh row shows no download; while one runs a caller writes the
             * percentage, for example 45 for 45 percent.
             */
            private int progress = -1;

            public String getGame_info_id() {
                return game_info_id;
            }

            public String getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGameType() {
                return gameType;
            }

            public String getImage() {
                return image;
            }

            public String getCount() {
                return count;
            }

            public String getRownum() {
                return rownum;
            }

            public String getH5Url() {
                return h5Url;
            }

            public String getApkAndroid() {
                return apkAndroid;
            }

            public String getDownloadAndroid() {
                return downloadAndroid;
            }

            public String getVersionAndroid() {
                return versionAndroid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }
        }
    }
}
