/*
 * Plain value classes holding a code, a message and a nested data object made of two lists, one of
 * labels and one of games. GameSortData owns a DataBean, which owns both lists. Each list element
 * is a static nested class with private fields and public getters and setters, and it has no logic
 * beyond storing and returning values. No constructor sets anything, so every reference field is
 * null until its setter runs, and the one int field starts at -1. No setter checks its argument,
 * and the setters can be called in any order.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class GameSortData {

    /**
     * Kept as text, so any numeric status has to be compared as a string or parsed by the caller.
     * It is null until setCode runs.
     */
    private String code;
    /**
     * Null until setData runs, so a chain such as getData().getGameList() throws
     * NullPointerException on an object whose data was never set.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds the label list and the game list as two independent fields. This class does not check
     * that a game's label fields match any entry in the label list.
     */
    public static class DataBean {
        private List<GameLabelListBean> gameLabelList;
        private List<GameListBean> gameList;

        public List<GameLabelListBean> getGameLabelList() {
            return gameLabelList;
        }

        public List<GameListBean> getGameList() {
            return gameList;
        }

        /**
         * Stores the given list reference itself, not a copy, so later changes made through the
         * caller's list show through getGameLabelList. Passing null makes the getter return null.
         */
        public void setGameLabelList(List<GameLabelListBean> gameLabelList) {
            this.gameLabelList = gameLabelList;
        }

        public void setGameList(List<GameListBean> gameList) {
            this.gameList = gameList;
        }

        public static class GameLabelListBean {

            private String id;
            private String name;
            /**
             * Held as a String, so if it holds digits, comparing the strings orders "10" before
             * "9"; parse it before a numeric sort.
             */
            private String sort;
            private String status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSort() {
                return sort;
            }

            public String getStatus() {
                return status;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * One entry of the game list. Every field except progress is a String, including score and
         * the two version fields, so any numeric comparison needs parsing first.
         */
        public static class GameListBean {

            /**
             * gameId and game_info_id are separate fields with separate accessors, so setting one
             * leaves the other untouched.
             */
            private String gameId;
            private String game_info_id;
            /**
             * game_label and labelName are likewise independent, and nothing here keeps them
             * consistent with each other or with a GameLabelListBean.
             */
            private String game_label;
            private String game_user;
            private String game_person;
            private String labelName;
            private String gameType;
            private String gameName;
            private String score;
            private String coverUrl;
            private String logoUrl;
            private String gameIntroduce;
            /**
             * The iOS and Android fields come in parallel pairs (apk, version, download). Each is
             * stored and returned as given, with no platform check.
             */
            private String apkIOS;
            private String apkAndroid;
            private String versionIOS;
            private String versionAndroid;
            private String status;
            private String gameUrlH5;
            private String downloadIOS;
            private String downloadAndroid;
            /**
             * The only field with a non-default starting value. It is -1 rather than Java's
             * default 0 until setProgress stores another number, so an untouched item can be told
             * apart from one set to 0.
             */
            private int progress = -1;

            public String getApkAndroid() {
                return apkAndroid;
            }

            public String getApkIOS() {
                return apkIOS;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getDownloadAndroid() {
                return downloadAndroid;
            }

            public String getDownloadIOS() {
                return downloadIOS;
            }

            public String getGameId() {
                return gameId;
            }

            public String getGameIntroduce() {
                return gameIntroduce;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGameType() {
                return gameType;
            }

            public String getGameUrlH5() {
                return gameUrlH5;
            }

            public String getGame_info_id() {
                return game_info_id;
            }

            public String getGame_label() {
                return game_label;
            }

            public String getGame_person() {
                return game_person;
            }

            public String getGame_user() {
                return game_user;
            }

            public String getLabelName() {
                return labelName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }


            public int getProgress() {
                return progress;
            }

            public String getScore() {
                return score;
            }

            public String getStatus() {
                return status;
            }

            public String getVersionAndroid() {
                return versionAndroid;
            }

            public String getVersionIOS() {
                return versionIOS;
            }

            public void setApkAndroid(String apkAndroid) {
                this.apkAndroid = apkAndroid;
            }

            public void setApkIOS(String apkIOS) {
                this.apkIOS = apkIOS;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setDownloadAndroid(String downloadAndroid) {
                this.downloadAndroid = downloadAndroid;
            }

            public void setDownloadIOS(String downloadIOS) {
                this.downloadIOS = downloadIOS;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public void setGameIntroduce(String gameIntroduce) {
                this.gameIntroduce = gameIntroduce;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public void setGameType(String gameType) {
                this.gameType = gameType;
            }

            public void setGameUrlH5(String gameUrlH5) {
                this.gameUrlH5 = gameUrlH5;
            }

            public void setGame_info_id(String game_info_id) {
                this.game_info_id = game_info_id;
            }

            public void setGame_label(String game_label) {
                this.game_label = game_label;
            }

            public void setGame_person(String game_person) {
                this.game_person = game_person;
            }

            public void setGame_user(String game_user) {
                this.game_user = game_user;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            /**
             * Accepts any int with no range check. Storing -1 makes the item look the same as one
             * whose progress was never set.
             */
            public void setProgress(int progress) {
                this.progress = progress;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setVersionAndroid(String versionAndroid) {
                this.versionAndroid = versionAndroid;
            }

            public void setVersionIOS(String versionIOS) {
                this.versionIOS = versionIOS;
            }
        }
    }

}
