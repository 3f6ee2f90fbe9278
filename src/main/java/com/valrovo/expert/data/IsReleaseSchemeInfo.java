/*
 * Wraps a response made of a result code, a description and an IsReleaseInfo result carrying ten
 * String fields. The no-argument constructor leaves all three outer fields null, and the other
 * constructor sets only result. Accessors read and write fields directly. Both toString methods
 * print only part of the state.
 */
package com.valrovo.expert.data;

public class IsReleaseSchemeInfo {
    public IsReleaseInfo getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(IsReleaseInfo result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    /**
     * Leaves result, resultCode and resultDesc null; fill them through the setters.
     */
    public IsReleaseSchemeInfo() {
    }

    /**
     * Sets only result; resultCode and resultDesc stay null until their setters are called.
     */
    public IsReleaseSchemeInfo(IsReleaseInfo result) {
        this.result = result;
    }

    /**
     * Declared after the methods that use them; Java allows this because field order within a
     * class does not limit access from methods.
     */
    private IsReleaseInfo result;
    private String resultCode;
    private String resultDesc;

    /**
     * result prints as null when it is not set.
     */
    @Override
    public String toString() {
        // resultCode and resultDesc are left out, so two objects differing only in code or
        // description print the same text; the nested result prints through
        // IsReleaseInfo.toString.
        return "IsReleaseSchemeInfo{" +
                "result=" + result +
                '}';
    }

    /**
     * Ten String fields with no parsing; nine start as empty strings, so their getters return ""
     * rather than null until set.
     */
    public static class IsReleaseInfo {
        /**
         * The one field with no initializer, so getToday_PublishNum_JcCombine returns null, not
         * "", until it is set; callers treating all fields alike must handle both.
         */
        private String today_PublishNum_JcCombine;
        private String publish_SHUANGSEQIU = "";
        private String publish_DALETOU = "";
        private String publish_SanD = "";
        private String publish_PaiLieSan = "";
        private String today_PublishNum = "";
        private String today_PublishNum_JcSingle = "";
        private String today_PublishNum_Asian = "";
        private String today_PublishNum_SdJcSingle = "";
        private String today_PublishNum_SdAsian = "";

        public String getPublish_DALETOU() {
            return publish_DALETOU;
        }

        public String getPublish_PaiLieSan() {
            return publish_PaiLieSan;
        }

        public String getPublish_SHUANGSEQIU() {
            return publish_SHUANGSEQIU;
        }

        public String getPublish_SanD() {
            return publish_SanD;
        }

        public String getToday_PublishNum() {
            return today_PublishNum;
        }

        public String getToday_PublishNum_Asian() {
            return today_PublishNum_Asian;
        }

        public String getToday_PublishNum_JcCombine() {
            return today_PublishNum_JcCombine;
        }

        public String getToday_PublishNum_JcSingle() {
            return today_PublishNum_JcSingle;
        }

        public String getToday_PublishNum_SdAsian() {
            return today_PublishNum_SdAsian;
        }

        public String getToday_PublishNum_SdJcSingle() {
            return today_PublishNum_SdJcSingle;
        }

        public void setPublish_DALETOU(String publish_DALETOU) {
            this.publish_DALETOU = publish_DALETOU;
        }

        public void setPublish_PaiLieSan(String publish_PaiLieSan) {
            this.publish_PaiLieSan = publish_PaiLieSan;
        }

        public void setPublish_SHUANGSEQIU(String publish_SHUANGSEQIU) {
            this.publish_SHUANGSEQIU = publish_SHUANGSEQIU;
        }

        public void setPublish_SanD(String publish_SanD) {
            this.publish_SanD = publish_SanD;
        }

        public void setToday_PublishNum(String today_PublishNum) {
            this.today_PublishNum = today_PublishNum;
        }

        public void setToday_PublishNum_Asian(String today_PublishNum_Asian) {
            this.today_PublishNum_Asian = today_PublishNum_Asian;
        }

        public void setToday_PublishNum_JcCombine(String today_PublishNum_JcCombine) {
            this.today_PublishNum_JcCombine = today_PublishNum_JcCombine;
        }

        public void setToday_PublishNum_JcSingle(String today_PublishNum_JcSingle) {
            this.today_PublishNum_JcSingle = today_PublishNum_JcSingle;
        }

        public void setToday_PublishNum_SdAsian(String today_PublishNum_SdAsian) {
            this.today_PublishNum_SdAsian = today_PublishNum_SdAsian;
        }

        public void setToday_PublishNum_SdJcSingle(String today_PublishNum_SdJcSingle) {
            this.today_PublishNum_SdJcSingle = today_PublishNum_SdJcSingle;
        }

        @Override
        public String toString() {
            // Prints five of the ten fields: today_PublishNum_JcCombine,
            // today_PublishNum_JcSingle, today_PublishNum_Asian, today_PublishNum_SdJcSingle and
            // today_PublishNum_SdAsian do not appear, so objects differing only there print
            // identically. A field set to null prints as the text null inside the quotes.
            return "IsReleaseInfo{" +
                    "publish_SHUANGSEQIU='" + publish_SHUANGSEQIU + '\'' +
                    ", publish_DALETOU='" + publish_DALETOU + '\'' +
                    ", publish_SanD='" + publish_SanD + '\'' +
                    ", publish_PaiLieSan='" + publish_PaiLieSan + '\'' +
                    ", today_PublishNum='" + today_PublishNum + '\'' +
                    '}';
        }
    }

}
