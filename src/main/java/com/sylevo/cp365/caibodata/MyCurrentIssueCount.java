package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The user's own stakes on the current issue: one entry per option (CONTENT) with its AMOUNT.
 */
public class MyCurrentIssueCount extends BaseStatus {
    private List<MyIssueCount> data;

    public List<MyIssueCount> getData() {
        return data;
    }

    public static class MyIssueCount {
        private String CONTENT;
        private String AMOUNT;

        public String getCONTENT() {
            return CONTENT;
        }

        public String getAMOUNT() {
            return AMOUNT;
        }
    }
}
