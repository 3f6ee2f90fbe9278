/*
 * Holds the game hall reply. Its list is named dataList rather than data, and each GameHallBean
 * carries a game's code, title, description, images, optional forwarding url and initNumber, all
 * as read-only strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Games of the game hall.
 */
public class GameHallData extends BaseStatus {
    private List<GameHallBean> dataList;

    public List<GameHallBean> getDataList() {
        return dataList;
    }

    /**
     * gameCode is sent to the game-entry call; forwardingUrl opens directly when set.
     */
    public static class GameHallBean {
        private String gameCode;
        private String gameTitle;
        private String gameDescribe;
        private String imgeUrl;
        private String cornerMarkUrl;
        /**
         * Test for both null and empty before treating this as set.
         */
        private String forwardingUrl;
        /**
         * Kept as text; parse it before using it as a number.
         */
        private String initNumber;

        public String getGameCode() {
            return gameCode;
        }

        public String getGameTitle() {
            return gameTitle;
        }

        public String getGameDescribe() {
            return gameDescribe;
        }

        public String getImgeUrl() {
            return imgeUrl;
        }

        public String getCornerMarkUrl() {
            return cornerMarkUrl;
        }

        public String getForwardingUrl() {
            return forwardingUrl;
        }

        public String getInitNumber() {
            return initNumber;
        }
    }
}
