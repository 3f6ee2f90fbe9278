package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Issues (dates) offered by the full-time score lists.
 */
public class LiveIssueData extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String issue;

        public String getIssue() {
            return issue;
        }
    }
}
