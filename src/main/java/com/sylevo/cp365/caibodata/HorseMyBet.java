/*
 * Holds a code, a message and a list of DataEntity rows. Each row stores string fields, a boolean
 * isTitle flag and a public week string. Some accessors are aliases or overloads that share
 * storage, so the same field can be reached through more than one name.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class HorseMyBet {

    private String code;
    private String message;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private String agint_order_id;
        private String amount;
        private String bonus_amount;
        private String bonus_status;
        private String bonus_status_explain;
        private String create_time;
        private String issue;
        private String play_type_code;
        private String play_type_code_explain;

        private String title;

        /**
         * Starts false. Only setTitle(boolean) changes it, and only isTitle() reads it.
         */
        private boolean isTitle;
        /**
         * Public and without accessors, so code reads and writes it directly. It is null until
         * assigned.
         */
        public String week;
        public String getAgint_order_id() {
            return agint_order_id;
        }

        public String getAmount() {
            return amount;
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

        public String getCreate_time() {
            return create_time;
        }

        public String getIssue() {
            return issue;
        }

        /**
         * Alias of getPlay_type_code: both return play_type_code, so the two always give the same
         * value.
         */
        public String getPlay_type() {
            return play_type_code;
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

        public boolean isTitle() {
            return isTitle;
        }

        public void setAgint_order_id(String agint_order_id) {
            this.agint_order_id = agint_order_id;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public DataEntity setBonus_amount(String bonus_amount) {
            this.bonus_amount = bonus_amount;
            return this;
        }

        public void setBonus_status(String bonus_status) {
            this.bonus_status = bonus_status;
        }

        public void setBonus_status_explain(String bonus_status_explain) {
            this.bonus_status_explain = bonus_status_explain;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        /**
         * Writes the same field as setPlay_type_code and also returns this, so calling either one
         * replaces the value the other set.
         */
        public DataEntity setPlay_type(String play_type_code) {
            this.play_type_code = play_type_code;
            return this;
        }

        public DataEntity setPlay_type_code(String play_type_code) {
            this.play_type_code = play_type_code;
            return this;
        }

        public void setPlay_type_code_explain(String play_type_code_explain) {
            this.play_type_code_explain = play_type_code_explain;
        }


        /**
         * The overload is chosen by argument type. setTitle(true) sets the isTitle flag and
         * returns this, while setTitle("true") stores text in title and returns void; neither
         * touches the other field.
         */
        public DataEntity setTitle(boolean isTitle) {
            this.isTitle = isTitle;
            return this;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
