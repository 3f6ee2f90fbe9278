/*
 * Holds the list of report reasons, each a single content string; the list is null if the reply
 * lacks it.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reasons offered when reporting a live room.
 */
public class LiveReportList extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
