/*
 * Holds a reply made of a code, a message and one profile object. The profile stores counts, flags
 * and texts as strings, plus two lists: entries with a head and a user name, and entries with an
 * id, a logo and a name. Every class implements Serializable, so the whole object graph can be
 * written with Java serialization as long as the list objects are serializable too. The game entry
 * type is nested in the outer class rather than in the profile, so it is named
 * LiveUserInfo.PlayGamesListBean.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class LiveUserInfo implements Serializable {

    private String code;
    private String message;
    private DataBean data;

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
     * Counts such as fansSum, followSum, receiveSum, sendSum and collectSum are strings. Changing
     * one means parsing, updating and writing back the text, which fails on null or non-numeric
     * values.
     */
    public static class DataBean implements Serializable {
        private String FKID;
        /**
         * The field and its accessors are spelled bacakImgURL, so getBacakImgURL and
         * setBacakImgURL are the names to call.
         */
        private String bacakImgURL;
        private String collectSum;
        private List<FansListBean> fansList;
        private String fansSum;
        private String followSum;
        private String grade;
        private String head;
        /**
         * isfollow is a string rather than a boolean, so callers must compare its text. Its getter
         * is getIsfollow, which returns a String, not an is-style boolean.
         */
        private String isfollow;
        private String receiveSum;
        private String sendSum;
        /**
         * The element type of this list is declared on the outer class, while fansList uses a type
         * nested inside this class.
         */
        private List<PlayGamesListBean> playGameList;
        private String sex;
        private String signature;

        public String getBacakImgURL() {
            return bacakImgURL;
        }

        public String getCollectSum() {
            return collectSum;
        }

        public String getFKID() {
            return FKID;
        }

        public List<FansListBean> getFansList() {
            return fansList;
        }

        public String getFansSum() {
            return fansSum;
        }

        public String getFollowSum() {
            return followSum;
        }

        public String getGrade() {
            return grade;
        }

        public String getHead() {
            return head;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public List<PlayGamesListBean> getPlayGameList() {
            return playGameList;
        }

        public String getReceiveSum() {
            return receiveSum;
        }

        public String getSendSum() {
            return sendSum;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setBacakImgURL(String bacakImgURL) {
            this.bacakImgURL = bacakImgURL;
        }

        public void setCollectSum(String collectSum) {
            this.collectSum = collectSum;
        }

        public void setFKID(String FKID) {
            this.FKID = FKID;
        }

        public void setFansList(List<FansListBean> fansList) {
            this.fansList = fansList;
        }

        public void setFansSum(String fansSum) {
            this.fansSum = fansSum;
        }

        public void setFollowSum(String followSum) {
            this.followSum = followSum;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setIsfollow(String isfollow) {
            this.isfollow = isfollow;
        }

        public void setPlayGameList(List<PlayGamesListBean> playGameList) {
            this.playGameList = playGameList;
        }

        public void setReceiveSum(String receiveSum) {
            this.receiveSum = receiveSum;
        }

        public void setSendSum(String sendSum) {
            this.sendSum = sendSum;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }


        /**
         * Fan entry holding a head string and a user name, both null until set.
         */
        public static class FansListBean implements Serializable {
            private String head;
            private String userName;

            public String getHead() {
                return head;
            }

            public String getUserName() {
                return userName;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }

    /**
     * Game entry held in DataBean.playGameList. It defines no toString, equals or hashCode, so
     * logs show the default object text and List.contains compares entries by identity.
     */
    public static class PlayGamesListBean implements Serializable {

        private String gameId;
        private String gameLogo;
        private String gameName;

        public String getGameId() {
            return gameId;
        }

        public String getGameLogo() {
            return gameLogo;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setGameLogo(String gameLogo) {
            this.gameLogo = gameLogo;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

    }


}
