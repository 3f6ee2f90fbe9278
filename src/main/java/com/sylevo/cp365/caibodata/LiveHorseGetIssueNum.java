/*
 * Holds a reply made of a code, a message and one issue/winnumber pair, with a toString at both
 * levels that prints each field in quotes for logging.
 */
package com.sylevo.cp365.caibodata;

public class LiveHorseGetIssueNum {

    private String code;
    private String message;
    private IssueNum data;

    public String getCode() {
        return code;
    }

    public IssueNum getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(IssueNum data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LiveHorseGetIssueNum{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Has the same two fields as NumData in LiveHorseNumList but is a separate type. A value of
     * one type can't be passed where the other is expected without copying issue and winnumber
     * across.
     */
    public static class IssueNum {
        private String issue;
        private String winnumber;

        public String getIssue() {
            return issue;
        }

        public String getWinnumber() {
            return winnumber;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setWinnumber(String winnumber) {
            this.winnumber = winnumber;
        }

        @Override
        public String toString() {
            return "IssueNum{" +
                    "issue='" + issue + '\'' +
                    ", winnumber='" + winnumber + '\'' +
                    '}';
        }
    }
}
