/*
 * Wraps a reply holding a code, a message and one nested object with two string fields,
 * agint_order_id and issue_new. toString at both levels prints every field, and the outer text
 * embeds the inner one, so it reads data=null when no inner object was set.
 */
package com.sylevo.cp365.caibodata;

public class LiveHorseBetData {

    private String code;
    private String message;
    private LiveHorseBet data;

    public String getCode() {
        return code;
    }

    public LiveHorseBet getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(LiveHorseBet data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LiveHorseBetData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner payload. Both fields stay null until set, and toString then prints them as 'null'
     * inside quotes.
     */
    public static class LiveHorseBet {
        private String agint_order_id;
        private String issue_new;

        public String getAgint_order_id() {
            return agint_order_id;
        }

        public String getIssue_new() {
            return issue_new;
        }

        public void setAgint_order_id(String agint_order_id) {
            this.agint_order_id = agint_order_id;
        }

        public void setIssue_new(String issue_new) {
            this.issue_new = issue_new;
        }

        @Override
        public String toString() {
            return "LiveHorseBet{" +
                    "agint_order_id='" + agint_order_id + '\'' +
                    ", issue_new='" + issue_new + '\'' +
                    '}';
        }
    }
}
