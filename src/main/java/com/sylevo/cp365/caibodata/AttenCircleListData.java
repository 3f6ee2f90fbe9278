/*
 * Holds a response whose payload is a list of CircleBean entries, next to a code and a message. It
 * uses plain getters and setters with no defaults, so data is null until set.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class AttenCircleListData {

    private String code;
    private List<CircleBean> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<CircleBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<CircleBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each entry pairs an id with a logo, a name and a status, all strings that stay null until
     * set.
     */
    public static class CircleBean {

        private String circleId;
        private String circleIdLogo;
        private String circleIdName;
        private String status;
        /**
         * Public flag with no getter or setter, read and written directly. It starts false for
         * each new bean, so a freshly built list has nothing marked.
         */
        public boolean isCheck = false;

        public String getCircleId() {
            return circleId;
        }

        public String getCircleIdLogo() {
            return circleIdLogo;
        }

        public String getCircleIdName() {
            return circleIdName;
        }

        public String getStatus() {
            return status;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public void setCircleIdLogo(String circleIdLogo) {
            this.circleIdLogo = circleIdLogo;
        }

        public void setCircleIdName(String circleIdName) {
            this.circleIdName = circleIdName;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
