/*
 * Holds the fields of a login result as plain public strings, plus an optional HongbaoMsg that may
 * in turn carry a Function. Nothing here validates or converts any value. Every field starts as
 * null and is read or written directly, or through the nested classes' getters and setters, with
 * no copying.
 */
package com.sylevo.cp365.caibodata;

public class LoginSaveData {

    /**
     * Public and mutable like every top-level field of this class, so any holder of the object can
     * overwrite it at any time, and no check or copy is made.
     */
    public String result;
    public String resultMsg;
    public String accesstoken;
    public String mobile;
    public String usertype;
    public String mid_image;
    public String mid_image_state;
    public String user_status;
    public String register_source;
    public String authentication;
    public String isbindmobile;
    public String isbind_Bank;
    public String untion_status;
    public String isForgetPD;
    public String isO2OVersion;

    public String liveAnchor;

    public String addictSwitch;

    /**
     * Null unless assigned, so calling hongbaoMsg.getFunction() without first checking hongbaoMsg
     * for null throws NullPointerException.
     */
    public HongbaoMsg hongbaoMsg;

    public static class HongbaoMsg {
        private String state;
        private String type;
        private String code;
        private String buttonInfo;
        private String awardInfo;
        private String showtype;

        private Function function;

        /**
         * Each getter in this class returns the stored String as is, and each setter replaces it
         * with no check, so null and empty values pass straight through.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getButtonInfo() {
            return buttonInfo;
        }

        public void setButtonInfo(String buttonInfo) {
            this.buttonInfo = buttonInfo;
        }

        public String getAwardInfo() {
            return awardInfo;
        }

        public void setAwardInfo(String awardInfo) {
            this.awardInfo = awardInfo;
        }

        public String getShowtype() {
            return showtype;
        }

        public void setShowtype(String showtype) {
            this.showtype = showtype;
        }

        public Function getFunction() {
            return function;
        }

        public void setFunction(Function function) {
            this.function = function;
        }
    }

    /**
     * Declared beside HongbaoMsg rather than inside it, so outside code names it
     * LoginSaveData.Function. Inside this class the simple name Function resolves here, not to
     * java.util.function.Function.
     */
    public static class Function {
        private String lotteryID;
        private String topicID;
        private String returnType;

        public String getLotteryID() {
            return lotteryID;
        }

        public void setLotteryID(String lotteryID) {
            this.lotteryID = lotteryID;
        }

        public String getTopicID() {
            return topicID;
        }

        public void setTopicID(String topicID) {
            this.topicID = topicID;
        }

        public String getReturnType() {
            return returnType;
        }

        public void setReturnType(String returnType) {
            this.returnType = returnType;
        }
    }
}
