/*
 * Holder for a code, a message and a list of DataBean rows, each with an issue, an amount, a user
 * name and a nickname, all as text.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class LiveGameBonus {

    private String code;
    private String message;
    /**
     * getData returns this list itself, so changes made through it show in this object.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String issue;
        /**
         * amount is text, so sums or comparisons need parsing first; as strings, "100" sorts
         * before "20".
         */
        private String amount;
        /**
         * The only field whose accessors use a different name: getUserName and setUserName read
         * and write user_name.
         */
        private String user_name;
        private String nick_name;

        public String getAmount() {
            return amount;
        }

        public String getIssue() {
            return issue;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUserName() {
            return user_name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setUserName(String user_name) {
            this.user_name = user_name;
        }
    }
}
