/*
 * Wraps one expert lookup response: method name, service name, result code and description, and an
 * ExpertInfo result with sixteen profile attributes. Every value, prices, levels and statuses
 * included, is a String, so any numeric parsing or comparison falls to the caller. Accessors only
 * read and write fields, and every field starts null. Unlike BoughtBettingInfo, neither class here
 * implements Serializable, so as they stand they cannot go through Java serialization.
 */
package com.valrovo.expert.data;

public class ExpertBaseInfoData {

    private String methodName;
    private String serviceName;
    /**
     * Nothing here ties result to resultCode, so callers must test result for null on its own
     * rather than infer it from the code.
     */
    private String resultCode;
    private String resultDesc;
    private ExpertInfo result;

    public String getMethodName() {
        return methodName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ExpertInfo getResult() {
        return result;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResult(ExpertInfo result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer instance; its fields carry the same
     * names as the public fields of ExpertAccount but sit private behind getters and setters.
     */
    public static class ExpertInfo {

        private String jcLevel;
        private String expertsName;
        /**
         * jcPrice, ypPrice and numberPrice are stored as text; a value such as "12.5" stays a
         * String, so callers parse it, for example with Double.parseDouble, which throws on null
         * or non-numeric text.
         */
        private String jcPrice;
        /**
         * isStar is a String, not a boolean, so callers compare its text rather than test it
         * directly.
         */
        private String isStar;
        private String expertsNickName;
        private String expertsStatus;
        private String jcCombineLevel;
        /**
         * lottertCodeArray and expertsCodeArray each hold one String; any splitting into separate
         * codes is left to the caller.
         */
        private String lottertCodeArray;
        private String digAuditStatus;
        /**
         * Stored and returned as given, with no format check.
         */
        private String mobile;
        private String smgAuditStatus;
        private String expertsCodeArray;
        private String ypPrice;
        private String source;
        private String headPortrait;
        private String numberPrice;

        public String getJcLevel() {
            return jcLevel;
        }

        public String getExpertsName() {
            return expertsName;
        }

        public String getJcPrice() {
            return jcPrice;
        }

        public String getIsStar() {
            return isStar;
        }

        public String getExpertsNickName() {
            return expertsNickName;
        }

        public String getExpertsStatus() {
            return expertsStatus;
        }

        public String getJcCombineLevel() {
            return jcCombineLevel;
        }

        public String getLottertCodeArray() {
            return lottertCodeArray;
        }

        public String getDigAuditStatus() {
            return digAuditStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNumberPrice() {
            return numberPrice;
        }

        public String getSmgAuditStatus() {
            return smgAuditStatus;
        }

        public String getExpertsCodeArray() {
            return expertsCodeArray;
        }

        public String getYpPrice() {
            return ypPrice;
        }

        public String getSource() {
            return source;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setJcLevel(String jcLevel) {
            this.jcLevel = jcLevel;
        }

        public void setExpertsName(String expertsName) {
            this.expertsName = expertsName;
        }

        public void setJcPrice(String jcPrice) {
            this.jcPrice = jcPrice;
        }

        public void setIsStar(String isStar) {
            this.isStar = isStar;
        }

        public void setExpertsNickName(String expertsNickName) {
            this.expertsNickName = expertsNickName;
        }

        public void setExpertsStatus(String expertsStatus) {
            this.expertsStatus = expertsStatus;
        }

        public void setJcCombineLevel(String jcCombineLevel) {
            this.jcCombineLevel = jcCombineLevel;
        }

        public void setLottertCodeArray(String lottertCodeArray) {
            this.lottertCodeArray = lottertCodeArray;
        }

        public void setDigAuditStatus(String digAuditStatus) {
            this.digAuditStatus = digAuditStatus;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNumberPrice(String numberPrice) {
            this.numberPrice = numberPrice;
        }

        public void setSmgAuditStatus(String smgAuditStatus) {
            this.smgAuditStatus = smgAuditStatus;
        }

        public void setExpertsCodeArray(String expertsCodeArray) {
            this.expertsCodeArray = expertsCodeArray;
        }

        public void setYpPrice(String ypPrice) {
            this.ypPrice = ypPrice;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }
    }
}
