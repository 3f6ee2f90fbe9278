/*
 * Holds a code, a message and a list of GuessInfoBean entries, each with an activity title, two
 * descriptions and a code. Every member is a plain accessor with no checks or defaults, so any
 * string never set reads as null and the list is shared by reference.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SportGuessInfoData {

    private String code;
    private List<GuessInfoBean> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<GuessInfoBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<GuessInfoBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * GuessInfoBean has its own code field, separate from the outer SportGuessInfoData code.
     * Setting one leaves the other unchanged, so a caller must pick the right level.
     */
    public static class GuessInfoBean {
        private String activityDescription;
        private String activityTitle;
        private String code;
        private String description;

        public String getActivityDescription() {
            return activityDescription;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public void setActivityDescription(String activityDescription) {
            this.activityDescription = activityDescription;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
