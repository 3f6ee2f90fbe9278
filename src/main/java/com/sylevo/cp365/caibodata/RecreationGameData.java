/*
 * Holds the list of recreation games, each reduced to its id and its cover picture address; the
 * list stays null until it is filled.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Games of the recreation list.
 */
public class RecreationGameData extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gameId;
        private String coverUrl;

        public String getGameId() {
            return gameId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
