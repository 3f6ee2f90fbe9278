/*
 * Holds one response whose data is a single DataBean with a click URL, an image URL, a code and a
 * login value. DataBean's getCode is the only accessor that changes what it returns: it turns a
 * null code into "".
 */
package com.sylevo.cp365.caibodata;

public class StartAppAdData {

    private String code;
    /**
     * Stays null until set, so check it before calling its getters.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String click_url;
        private String code;
        private String img_url;
        private String is_login;

        public String getClick_url() {
            return click_url;
        }

        public String getCode() {
            // Example: a null code returns "", while "abc" returns "abc". The other getters may
            // still return null.
            return code==null?"":code;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getIs_login() {
            return is_login;
        }

        public void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setIs_login(String is_login) {
            this.is_login = is_login;
        }
    }
}
