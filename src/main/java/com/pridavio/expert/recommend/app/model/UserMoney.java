/*
 * Wraps the method and service names, result code and description of a call, together with a
 * ResultEntity holding a login user name and a fee value. All of them are plain mutable fields.
 * The outer class has no toString of its own, while ResultEntity prints both of its fields.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

/**
 * 登录查询余额JavaBean群
 * <p>文件名称： UserMoney.java</p>
 */
public class UserMoney implements Serializable {

    private String methodName;
    /**
     * Unlike the result in SpecialistNumbersOut, this one starts null, so getResult() must be
     * checked before its fields are read.
     */
    private ResultEntity result;
    private String resultCode;
    private String resultDesc;
    private String serviceName;

    public String getMethodName() {
        return methodName;
    }

    public ResultEntity getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public static class ResultEntity implements Serializable {
        private String loginUserName;
        /**
         * Held as text, so any balance arithmetic needs parsing first; it is null when never set.
         */
        private String userValidFee;

        public String getLoginUserName() {
            return loginUserName;
        }

        public String getUserValidFee() {
            return userValidFee;
        }

        public void setLoginUserName(String loginUserName) {
            this.loginUserName = loginUserName;
        }

        public void setUserValidFee(String userValidFee) {
            this.userValidFee = userValidFee;
        }

        @Override
        public String toString() {
            // Null fields print as 'null' inside the quotes, as in loginUserName='null'.
            return "ResultEntity{" +
                    "loginUserName='" + loginUserName + '\'' +
                    ", userValidFee='" + userValidFee + '\'' +
                    '}';
        }
    }
}
