/*
 * Holds a response envelope whose result is a list of AdBean entries, each with an image link, a
 * target link and a type string. Fields are set and read through plain accessors with no checks,
 * so any getter may return null.
 */
package com.valrovo.expert.data;

import java.util.List;

public class AdData {
    private String methodName;
    /**
     * The setter keeps the given list reference, so changes made to that list afterwards show
     * through getResult.
     */
    private List<AdBean> result;
    private String resultCode;
    private String resultDesc;
    private String serviceName;

    public String getMethodName() {
        return methodName;
    }

    public List<AdBean> getResult() {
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

    public void setResult(List<AdBean> result) {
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

    /**
     * Static nested, so it can be created without an AdData instance; its three strings are stored
     * as given.
     */
    public static class AdBean {

        private String imgUrl;
        private String linkUrl;
        private String type;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getType() {
            return type;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
