/*
 * Holds a reply made of a code, a message, a type string and a list of entries. Each entry is a
 * flat set of twenty-two string fields with getters and setters and no logic beyond storage. The
 * only default value is the empty gameFlag, so every other field reads as null until its setter
 * runs.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class LiveListData {

    private String code;
    private String message;
    /**
     * The outer type and each entry's own type field are independent, so setting one never changes
     * the other.
     */
    private String type;
    private List<DataListBean> dataList;

    public String getCode() {
        return code;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One entry. Only getGameFlag has a non-null starting value, so code reading any other getter
     * must allow for null.
     */
    public static class DataListBean {
        private String anchorURL;
        private String content;
        private String eventId;
        /**
         * Starts as "" rather than null, so a fresh entry reports an empty flag. Calling
         * setGameFlag(null) replaces the default, and getGameFlag then returns null.
         */
        private String gameFlag = "";
        private String homeTeamImage;
        private String homeTeamName;
        private String imageURL;
        private String nick_name;
        /**
         * The online count is text, so sorting or summing entries by it needs parsing first. A
         * null or non-numeric value makes Integer.parseInt throw.
         */
        private String onlinenum;
        private String placeID;
        private String playId;
        /**
         * playStartTime and startTime are independent strings. Nothing here keeps them consistent
         * or converts either one to a time value.
         */
        private String playStartTime;
        private String radarId;
        private String roomID;
        private String startTime;
        private String status;
        private String title;
        private String type;
        private String typeTag;
        /**
         * user_name and nick_name are stored separately, and their accessors keep the underscore,
         * as in getUser_name and getNick_name.
         */
        private String user_name;
        private String visitingTeamImage;
        private String visitingTeamName;

        public String getAnchorURL() {
            return anchorURL;
        }

        public String getContent() {
            return content;
        }

        public String getEventId() {
            return eventId;
        }

        public String getGameFlag() {
            return gameFlag;
        }

        public String getHomeTeamImage() {
            return homeTeamImage;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public String getImageURL() {
            return imageURL;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getOnlinenum() {
            return onlinenum;
        }

        public String getPlaceID() {
            return placeID;
        }

        public String getPlayId() {
            return playId;
        }

        public String getPlayStartTime() {
            return playStartTime;
        }

        public String getRadarId() {
            return radarId;
        }

        public String getRoomID() {
            return roomID;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getTypeTag() {
            return typeTag;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getVisitingTeamImage() {
            return visitingTeamImage;
        }

        public String getVisitingTeamName() {
            return visitingTeamName;
        }

        public void setAnchorURL(String anchorURL) {
            this.anchorURL = anchorURL;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setGameFlag(String gameFlag) {
            this.gameFlag = gameFlag;
        }

        public void setHomeTeamImage(String homeTeamImage) {
            this.homeTeamImage = homeTeamImage;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public void setImageURL(String imageURL) {
            this.imageURL = imageURL;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setOnlinenum(String onlinenum) {
            this.onlinenum = onlinenum;
        }

        public void setPlaceID(String placeID) {
            this.placeID = placeID;
        }

        public void setPlayId(String playId) {
            this.playId = playId;
        }

        public void setPlayStartTime(String playStartTime) {
            this.playStartTime = playStartTime;
        }

        public void setRadarId(String radarId) {
            this.radarId = radarId;
        }

        public void setRoomID(String roomID) {
            this.roomID = roomID;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeTag(String typeTag) {
            this.typeTag = typeTag;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setVisitingTeamImage(String visitingTeamImage) {
            this.visitingTeamImage = visitingTeamImage;
        }

        public void setVisitingTeamName(String visitingTeamName) {
            this.visitingTeamName = visitingTeamName;
        }
    }
}
