package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Stakes of everyone on the current issue: one entry per option (CONTENT) with its AMOUNT,
 * and the popularity string chance.
 */
public class CurIssueCount extends BaseStatus {
    private String chance;
    private List<IssueCount> data;

    public String getChance() {
        return chance;
    }

    public List<IssueCount> getData() {
        return data;
    }

    public static class IssueCount {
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
