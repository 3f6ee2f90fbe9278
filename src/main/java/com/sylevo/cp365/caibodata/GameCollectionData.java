/*
 * Holds the user's collected games as a list of GameCollectionBean entries under data, each with
 * id, name, logo and average score; there are getters but no setters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Games the user collected.
 */
public class GameCollectionData extends BaseStatus {
    private List<GameCollectionBean> data;

    public List<GameCollectionBean> getData() {
        return data;
    }

    public static class GameCollectionBean {
        private String gameId;
        private String gameName;
        private String gameLogo;
        /**
         * Average score is text, so parse it before comparing.
         */
        private String average;

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameLogo() {
            return gameLogo;
        }

        public String getAverage() {
            return average;
        }
    }
}
