/*
 * Holds one match's text live as a list of entries, each with id, time and content strings; there
 * are getters only.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Text live of a match, newest lines first.
 */
public class GameLiveTextBean extends BaseStatus {
    /**
     * Index 0 holds the newest line.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String time;
        private String content;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
