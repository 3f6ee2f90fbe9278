/*
 * Holds a reply with a code, a message and a single object describing an issue through five string
 * fields. Both classes provide a toString for logging. The outer one embeds the inner text through
 * string concatenation, so it prints data=null when no inner object is set.
 */
package com.sylevo.cp365.caibodata;

public class LiveHorseCurIssue {

    private String code;
    private String message;
    private CurIssue data;

    public String getCode() {
        return code;
    }

    public CurIssue getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(CurIssue data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LiveHorseCurIssue{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Field names are upper case, so the accessors carry the same upper-case suffix, for example
     * getREMAINING_SECONDS. REMAINING_SECONDS and END_TIME are strings, so any countdown or time
     * comparison built on them has to parse them first, and parsing fails on null.
     */
    public static class CurIssue {
        private String ISSUE;
        private String ODDS;
        private String REMAINING_SECONDS;
        private String END_TIME;
        private String LAST_ISSUE_DRAW_NUMBER;

        public String getEND_TIME() {
            return END_TIME;
        }

        public String getISSUE() {
            return ISSUE;
        }

        public String getLAST_ISSUE_DRAW_NUMBER() {
            return LAST_ISSUE_DRAW_NUMBER;
        }

        public String getODDS() {
            return ODDS;
        }

        public String getREMAINING_SECONDS() {
            return REMAINING_SECONDS;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public void setISSUE(String ISSUE) {
            this.ISSUE = ISSUE;
        }

        public void setLAST_ISSUE_DRAW_NUMBER(String LAST_ISSUE_DRAW_NUMBER) {
            this.LAST_ISSUE_DRAW_NUMBER = LAST_ISSUE_DRAW_NUMBER;
        }

        public void setODDS(String ODDS) {
            this.ODDS = ODDS;
        }

        public void setREMAINING_SECONDS(String REMAINING_SECONDS) {
            this.REMAINING_SECONDS = REMAINING_SECONDS;
        }

        @Override
        public String toString() {
            // LAST_ISSUE_DRAW_NUMBER is not part of this text, so logs built from toString won't
            // show it even when it is set.
            return "CurIssue{" +
                    "ISSUE='" + ISSUE + '\'' +
                    ", ODDS='" + ODDS + '\'' +
                    ", REMAINING_SECONDS='" + REMAINING_SECONDS + '\'' +
                    ", END_TIME='" + END_TIME + '\'' +
                    '}';
        }
    }
}
