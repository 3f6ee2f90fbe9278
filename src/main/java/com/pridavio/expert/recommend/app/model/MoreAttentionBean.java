/*
 * Plain data holder for a response made of a result code, a result description and a payload. The
 * payload pairs paging details with a list of expert entries, and each entry carries five text
 * fields. There is no logic beyond getters, setters and toString, and every field stays null until
 * its setter is called. toString chains downward: the outer bean prints the payload, the payload
 * prints its PageInfo and its list, and the list prints each ExpertInfo.
 */
package com.pridavio.expert.recommend.app.model;

import java.util.List;

/**
 * 全部关注专家
 */
public class MoreAttentionBean {

    private String resultCode;
    private String resultDesc;
    /**
     * Payload of the response; it stays null until setResult is called, and toString then prints
     * result=null without failing.
     */
    private Data result;

    public Data getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(Data result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    @Override public String toString() {
        return "MyAttentionItemBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Inner, not static, class: building one with new needs an enclosing bean, as in bean.new
     * Data().
     */
    public class Data {
        private PageInfo pageInfo;
        private List<ExpertInfo> data;

        public List<ExpertInfo> getData() {
            // Returns the stored list itself rather than a copy, so changes made through it show
            // up in this bean and in toString.
            return data;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setData(List<ExpertInfo> data) {
            this.data = data;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        @Override public String toString() {
            return "Data{" +
                    "pageInfo=" + pageInfo +
                    ", data=" + data +
                    '}';
        }
    }

    /**
     * Also an inner class, so new instances need an enclosing MoreAttentionBean; its getters and
     * setters follow the upper-case field names exactly.
     */
    public class ExpertInfo {

        private String EXPERTS_NAME;
        private String EXPERTS_CLASS_CODE;
        private String HEAD_PORTRAIT;
        private String SOURCE;
        private String EXPERTS_NICK_NAME;

        public String getEXPERTS_CLASS_CODE() {
            return EXPERTS_CLASS_CODE;
        }

        public String getEXPERTS_NAME() {
            return EXPERTS_NAME;
        }

        public String getEXPERTS_NICK_NAME() {
            return EXPERTS_NICK_NAME;
        }

        public String getHEAD_PORTRAIT() {
            return HEAD_PORTRAIT;
        }

        public String getSOURCE() {
            return SOURCE;
        }

        public void setEXPERTS_CLASS_CODE(String EXPERTS_CLASS_CODE) {
            this.EXPERTS_CLASS_CODE = EXPERTS_CLASS_CODE;
        }

        public void setEXPERTS_NAME(String EXPERTS_NAME) {
            this.EXPERTS_NAME = EXPERTS_NAME;
        }

        public void setEXPERTS_NICK_NAME(String EXPERTS_NICK_NAME) {
            this.EXPERTS_NICK_NAME = EXPERTS_NICK_NAME;
        }

        public void setHEAD_PORTRAIT(String HEAD_PORTRAIT) {
            this.HEAD_PORTRAIT = HEAD_PORTRAIT;
        }

        public void setSOURCE(String SOURCE) {
            this.SOURCE = SOURCE;
        }

        @Override public String toString() {
            return "ExpertInfo{" +
                    "EXPERTS_NAME='" + EXPERTS_NAME + '\'' +
                    ", EXPERTS_CLASS_CODE='" + EXPERTS_CLASS_CODE + '\'' +
                    ", HEAD_PORTRAIT='" + HEAD_PORTRAIT + '\'' +
                    ", SOURCE='" + SOURCE + '\'' +
                    ", EXPERTS_NICK_NAME='" + EXPERTS_NICK_NAME + '\'' +
                    '}';
        }
    }
}
