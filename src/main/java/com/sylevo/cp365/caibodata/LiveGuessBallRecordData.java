/*
 * Holds a reply made of a code, a message and a list of records. Each record is a flat set of
 * string fields plus two public fields, week and isTitle, which can be written directly. Every
 * getter except getClass_code returns the stored value as it is, so callers get null for any field
 * that was never set. The title text and the isTitle flag share the setter name setTitle and are
 * told apart only by argument type.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class LiveGuessBallRecordData {
    private String code;
    private List<DataBean> data;
    private String message;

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

    /**
     * One record. Amounts, statuses and times are all kept as strings, so any numeric or date use
     * needs parsing by the caller, and that parsing fails on null or non-numeric text.
     */
    public static class DataBean {
        private String agint_order_id;
        private String amount;
        private String away_name;
        private String bonus_amount;
        private String bonus_status;
        private String bonus_status_explain;
        private String class_code;
        private String content;
        private String create_time;
        private String home_name;
        private String issue;
        private String play_type_code;
        private String play_type_code_explain;
        private String title;
        /**
         * week and isTitle are public, unlike the other fields. week has no getter or setter, so
         * it can only be read and written directly on the object.
         */
        public String week;
        public boolean isTitle;

        public String getAgint_order_id() {
            return agint_order_id;
        }

        public String getAmount() {
            return amount;
        }

        public String getAway_name() {
            return away_name;
        }

        public String getBonus_amount() {
            return bonus_amount;
        }

        public String getBonus_status() {
            return bonus_status;
        }

        public String getBonus_status_explain() {
            return bonus_status_explain;
        }

        public String getClass_code() {
            // Returns "" instead of null so callers can compare or concatenate without a null
            // check. An explicitly set empty string also comes back as "", so a missing code and
            // an empty one look the same here.
            return class_code == null ? "" : class_code;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHome_name() {
            return home_name;
        }

        public String getIssue() {
            return issue;
        }

        public String getPlay_type_code() {
            return play_type_code;
        }

        public String getPlay_type_code_explain() {
            return play_type_code_explain;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Reads the same public field that setTitle(boolean) writes, so direct field writes and
         * the setter stay in step.
         */
        public boolean isTitle() {
            return isTitle;
        }

        public void setAgint_order_id(String agint_order_id) {
            this.agint_order_id = agint_order_id;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public void setBonus_amount(String bonus_amount) {
            this.bonus_amount = bonus_amount;
        }

        public void setBonus_status(String bonus_status) {
            this.bonus_status = bonus_status;
        }

        public void setBonus_status_explain(String bonus_status_explain) {
            this.bonus_status_explain = bonus_status_explain;
        }

        public void setClass_code(String class_code) {
            this.class_code = class_code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setPlay_type_code(String play_type_code) {
            this.play_type_code = play_type_code;
        }

        public void setPlay_type_code_explain(String play_type_code_explain) {
            this.play_type_code_explain = play_type_code_explain;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Overload for the flag: setTitle(true) sets isTitle, while setTitle("x") sets the title
         * text. A Boolean object argument resolves here by unboxing and throws
         * NullPointerException if it is null, while a bare null literal picks the String overload
         * instead.
         */
        public void setTitle(boolean title) {
            isTitle = title;
        }
    }
}
