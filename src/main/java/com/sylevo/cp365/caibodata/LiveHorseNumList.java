/*
 * Holds a reply whose payload is a list of issue/winnumber pairs stored under dataList rather than
 * data. toString prints the list through the list's own toString, which calls each element's
 * toString. For a standard list that gives, for example, dataList=[NumData{issue='a',
 * winnumber='b'}], and it gives dataList=null when the list was never set.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class LiveHorseNumList {

    private String code;
    private String message;
    private List<NumData> dataList;

    public String getCode() {
        return code;
    }

    public List<NumData> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDataList(List<NumData> dataList) {
        this.dataList = dataList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LiveHorseNumList{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", dataList=" + dataList +
                '}';
    }

    /**
     * One list entry. Both fields are strings and stay null until set.
     */
    public static class NumData {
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
            return "NumData{" +
                    "issue='" + issue + '\'' +
                    ", winnumber='" + winnumber + '\'' +
                    '}';
        }
    }
}
