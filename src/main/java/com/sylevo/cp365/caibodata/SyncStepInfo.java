/*
 * Holds a reply made of a code, a message and one nested DataEntity of step-related readings, all
 * set and read through plain getters and setters. No field has a default, so each one stays null
 * until its setter runs or something fills it. Nothing here checks, converts or combines values,
 * and the nested record is reached only through getData, which returns null when no record was
 * set.
 */
package com.sylevo.cp365.caibodata;

public class SyncStepInfo {

    private String code;
    private DataEntity data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Every reading here, counts and distances included, is kept as a String, so callers parse it
     * themselves and must cope with null or non-numeric text.
     */
    public static class DataEntity {

        private String amount;
        private String distance;
        private String calorie;
        private String stepNum;
        private String conversions;
        private String burn_fat;
        private String tatter;
        /**
         * systime is stored as the raw text given; no format or time zone is applied here.
         */
        private String systime;

        public String getAmount() {
            return amount;
        }

        public String getDistance() {
            return distance;
        }

        public String getCalorie() {
            return calorie;
        }

        public String getStepNum() {
            return stepNum;
        }

        public String getConversions() {
            return conversions;
        }

        public String getBurn_fat() {
            return burn_fat;
        }

        public String getTatter() {
            return tatter;
        }

        public String getSystime() {
            return systime;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
        }

        public void setStepNum(String stepNum) {
            this.stepNum = stepNum;
        }

        public void setConversions(String conversions) {
            this.conversions = conversions;
        }

        public void setBurn_fat(String burn_fat) {
            this.burn_fat = burn_fat;
        }

        public void setTatter(String tatter) {
            this.tatter = tatter;
        }

        public void setSystime(String systime) {
            this.systime = systime;
        }
    }
}
