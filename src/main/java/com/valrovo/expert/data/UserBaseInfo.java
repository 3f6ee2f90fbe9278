/*
 * Holds a response about one user by wrapping a UserInfo record under a result code and
 * description. The envelope can be built empty or around an existing UserInfo. Both levels print
 * their fields in toString, and the envelope delegates to the record's own toString. UserInfo
 * starts every field except mobile as an empty string, so unset values read as empty text unless a
 * setter or constructor argument stores null.
 */
package com.valrovo.expert.data;

import java.io.Serializable;

/**
 * Unlike the other envelopes it has no method or service name.
 */
public class UserBaseInfo implements Serializable{


    private String resultCode;
    private String resultDesc;
    private UserInfo result;


    public UserBaseInfo() {

    }

    /**
     * Stores the given record as is, while resultCode and resultDesc stay null until set.
     */
    public UserBaseInfo(UserInfo result){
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


    /**
     * Each field is wrapped in single quotes except result, so a null code prints as 'null' in
     * quotes while a null result prints bare null.
     */
    @Override
    public String toString() {
        return "UserBaseInfo{" +
                "resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", result=" + result +
                '}';
    }

     /**
      * Accessor names do not all match fields. getExpertCodeArray and setExpertCodeArray reach
      * expertsCodeArray, and getExpertsname and setExpertsname reach expertsName. Code that
      * matches by field name and code that matches by accessor name therefore see different keys.
      */
     public static class UserInfo implements Serializable {

        /**
         * The only field without an initializer, so every constructor leaves it null until
         * setMobile runs.
         */
        private String mobile;//手机号
        private String expertsName = "";//登录账号
        private String expertsNickName = "";//昵称
        private String headPortrait = "";//头像
        private String expertsStatus = "";//专家状态
        private String expertsCodeArray = "";
        private String source = "";
        private String lottertCodeArray = "";
        private String smgAuditStatus = "";//smg 审核状态
        private String digAuditStatus = "";
        /**
         * Kept as text, so a count needs parsing before any arithmetic.
         */
        private String today_release_num = "";//今日已发布单数

        public UserInfo() {

        }

        /**
         * Leaves all other fields at their empty-string defaults, and passing null stores null in
         * expertsName.
         */
        public UserInfo(String expertsName) {
            this.expertsName = expertsName;
        }

        /**
         * Sets the three identity fields together, while the status, code and audit fields remain
         * empty strings.
         */
        public UserInfo(String expertsName, String expertsNickName, String headPortrait) {
            this.expertsName = expertsName;
            this.expertsNickName = expertsNickName;
            this.headPortrait = headPortrait;
        }

        public String getDigAuditStatus() {
            return digAuditStatus;
        }

        public String getExpertCodeArray() {
            return expertsCodeArray;
        }

        public String getExpertsNickName() {
            return expertsNickName;
        }

        public String getExpertsStatus() {
            return expertsStatus;
        }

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

        public String getSmgAuditStatus() {
            return smgAuditStatus;
        }

        public String getSource() {
            return source;
        }

        public String getToday_release_num() {
            return today_release_num;
        }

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

        /**
         * The parameter is stored in expertsName despite the different spelling of the accessor.
         */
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

        public void setSmgAuditStatus(String smgAuditStatus) {
            this.smgAuditStatus = smgAuditStatus;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setToday_release_num(String today_release_num) {
            this.today_release_num = today_release_num;
        }

        /**
         * Lists the fields in declaration order with each value in single quotes. Empty defaults
         * print as '' and null values print as 'null'.
         */
        @Override
        public String toString() {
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
