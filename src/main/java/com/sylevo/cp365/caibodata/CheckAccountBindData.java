package com.sylevo.cp365.caibodata;

/**
 * Third-party binding state of the user: one entry each for QQ, WeChat and Weibo.
 */
public class CheckAccountBindData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BindBean qq;
        private BindBean weixin;
        private BindBean weibo;

        public BindBean getQq() {
            return qq;
        }

        public BindBean getWeixin() {
            return weixin;
        }

        public BindBean getWeibo() {
            return weibo;
        }
    }

    /**
     * bindstatus is "Y" when bound; unionid and loginsource identify the bound account.
     */
    public static class BindBean {
        private String bindstatus;
        private String unionid;
        private String loginsource;

        public String getBindstatus() {
            return bindstatus;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getLoginsource() {
            return loginsource;
        }
    }
}
