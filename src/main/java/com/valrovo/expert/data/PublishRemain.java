package com.valrovo.expert.data;

/**
 * How many more expert tips the user may publish, per kind. Counts are strings; a kind the server
 * leaves out reads null.
 */
public class PublishRemain {

    private String resultCode;
    private String resultDesc;
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String jcSingle;
        private String jcCombine;
        private String basketBall;

        public String getJcSingle() {
            return jcSingle;
        }

        public String getJcCombine() {
            return jcCombine;
        }

        public String getBasketBall() {
            return basketBall;
        }
    }
}
