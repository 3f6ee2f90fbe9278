package com.sylevo.cp365.caibodata;

/**
 * Entry of the football game: the page url to open.
 */
public class FootballGame extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
