/*
 * Wraps the outcome of a call: method and service names, a result code with its description, and a
 * SpecialistNumbersBean as the payload. The payload starts as an empty bean, so
 * getResult().getData() yields an empty list rather than null until setResult replaces it.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

/**
 * <p>文件名称： SpecialistNumbersOut.java</p>
 */
public class SpecialistNumbersOut implements Serializable {

    private String methodName;
    private String resultCode;
    private String resultDesc;
    private String serviceName;
    private SpecialistNumbersBean result = new SpecialistNumbersBean();

    public String getMethodName() {
        return methodName;
    }

    public SpecialistNumbersBean getResult() {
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

    /**
     * Accepts null, after which getResult returns null and chained calls on it throw
     * NullPointerException.
     */
    public void setResult(SpecialistNumbersBean result) {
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

}
