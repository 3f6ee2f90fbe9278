/*
 * Plain data holder for a response that carries a service name, a method name, a result code, a
 * result description and a result made of four text values. The outer class is Serializable, and
 * every field is null until its setter runs. ResultBean is a static nested class, so unlike an
 * inner class it can be created with new PublishRemain.ResultBean() without an outer instance.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

//返回当前用户还可以发布专家推荐的次数
public class PublishRemain implements Serializable{

    private String serviceName;
    private String methodName;
    /**
     * Null until setResult runs; getResult returns this same ResultBean, so setters called on it
     * change this response.
     */
    private ResultBean result;
    private String resultCode;
    private String resultDesc;

    public String getMethodName() {
        return methodName;
    }

    public ResultBean getResult() {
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

    public void setResult(ResultBean result) {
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

    public static class ResultBean {

        /**
         * All four values are held as String, so a caller needing a number must parse each one and
         * handle null when it was never set.
         */
        private String jcSingle;
        private String jcCombine;
        private String asian;
        private String basketBall;

        public String getAsian() {
            return asian;
        }

        public String getBasketBall() {
            return basketBall;
        }

        public String getJcCombine() {
            return jcCombine;
        }

        public String getJcSingle() {
            return jcSingle;
        }

        public void setAsian(String asian) {
            this.asian = asian;
        }

        public void setBasketBall(String basketBall) {
            this.basketBall = basketBall;
        }

        public void setJcCombine(String jcCombine) {
            this.jcCombine = jcCombine;
        }

        public void setJcSingle(String jcSingle) {
            this.jcSingle = jcSingle;
        }
    }
}
