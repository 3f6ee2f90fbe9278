/*
 * Wraps a result code, its description and one nested UserInfo profile, and toString prints all
 * three. The outer result is null unless it is given through the one-argument constructor or
 * setResult, so callers must check it before reading profile fields. UserInfo starts every String
 * field as "" except mobile, which starts null. Most of its getters therefore return empty text
 * rather than null, until a setter stores null explicitly.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

public class UserBaseInfo implements Serializable {

    private String resultCode;
    private String resultDesc;
    /**
     * Has no initializer, so the no-argument constructor leaves it null and toString then prints
     * "result=null".
     */
    private UserInfo result;

    public UserBaseInfo() {
    }

    public UserBaseInfo(UserInfo result) {
        this.result = result;
    }

    public UserInfo getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(UserInfo result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    @Override
    public String toString() {
        // Embeds result through its own toString, so the printed text includes the nested UserInfo
        // fields when result is set.
        return "UserBaseInfo{" +
                "resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Static, so it can be built without an outer UserBaseInfo and then handed to the outer
     * constructor or setResult.
     */
    public static class UserInfo implements Serializable {
        /**
         * The only field without an initializer, so it alone starts null.
         */
        private String mobile;
        private String expertsName = "";
        private String expertsNickName = "";
        private String headPortrait = "";
        private String expertsStatus = "";
        private String expertsCodeArray = "";
        private String source = "";
        private String lottertCodeArray = "";
        private String smgAuditStatus = "";
        private String digAuditStatus = "";
        private String today_release_num = "";
        private String sdJcStatus = "";
        private String sdYpStatus = "";

        public UserInfo() {
        }

        /**
         * Sets only expertsName; every other field keeps its "" default and mobile stays null.
         */
        public UserInfo(String expertsName) {
            this.expertsName = expertsName;
        }

        /**
         * The third argument is stored in headPortrait; the remaining fields keep their defaults.
         */
        public UserInfo(String expertsName, String expertsNickName, String headPortraitUrl) {
            this.expertsName = expertsName;
            this.expertsNickName = expertsNickName;
            this.headPortrait = headPortraitUrl;
        }

        public String getDigAuditStatus() {
            return digAuditStatus;
        }

        /**
         * Accessor names differ from the field: this pair is getExpertCodeArray and
         * setExpertCodeArray over the field expertsCodeArray. Anything that derives property names
         * from accessors sees expertCodeArray, not the field name.
         */
        public String getExpertCodeArray() {
            return expertsCodeArray;
        }

        public String getExpertsNickName() {
            return expertsNickName;
        }

        public String getExpertsStatus() {
            return expertsStatus;
        }

        /**
         * Named with a lower-case n, so the property derived from the accessors is expertsname
         * while the field is expertsName.
         */
        public String getExpertsname() {
            return expertsName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getLottertCodeArray() {
            return lottertCodeArray;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSdJcStatus() {
            return sdJcStatus;
        }

        public String getSdYpStatus() {
            return sdYpStatus;
        }

        public String getSmgAuditStatus() {
            return smgAuditStatus;
        }

        public String getSource() {
            return source;
        }

        public String getToday_release_num() {
            return today_release_num;
        }

        /**
         * Setters replace the "" default with the argument as given, so passing null makes the
         * matching getter return null.
         */
        public void setDigAuditStatus(String digAuditStatus) {
            this.digAuditStatus = digAuditStatus;
        }

        public void setExpertCodeArray(String expertCodeArray) {
            this.expertsCodeArray = expertCodeArray;
        }

        public void setExpertsNickName(String expertsNickName) {
            this.expertsNickName = expertsNickName;
        }

        public void setExpertsStatus(String expertsStatus) {
            this.expertsStatus = expertsStatus;
        }

        public void setExpertsname(String expertsname) {
            this.expertsName = expertsname;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setLottertCodeArray(String lottertCodeArray) {
            this.lottertCodeArray = lottertCodeArray;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setSdJcStatus(String sdJcStatus) {
            this.sdJcStatus = sdJcStatus;
        }

        public void setSdYpStatus(String sdYpStatus) {
            this.sdYpStatus = sdYpStatus;
        }

        public void setSmgAuditStatus(String smgAuditStatus) {
            this.smgAuditStatus = smgAuditStatus;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setToday_release_num(String today_release_num) {
            this.today_release_num = today_release_num;
        }

        @Override
        public String toString() {
            // Lists eleven of the thirteen fields; sdJcStatus and sdYpStatus are not printed.
            return "UserInfo{" +
                    "mobile='" + mobile + '\'' +
                    ", expertsName='" + expertsName + '\'' +
                    ", expertsNickName='" + expertsNickName + '\'' +
                    ", headPortrait='" + headPortrait + '\'' +
                    ", expertsStatus='" + expertsStatus + '\'' +
                    ", expertsCodeArray='" + expertsCodeArray + '\'' +
                    ", source='" + source + '\'' +
                    ", lottertCodeArray='" + lottertCodeArray + '\'' +
                    ", smgAuditStatus='" + smgAuditStatus + '\'' +
                    ", digAuditStatus='" + digAuditStatus + '\'' +
                    ", today_release_num='" + today_release_num + '\'' +
                    '}';
        }
    }
}
