/*
 * Holds a code, a message and one DataEntity of thirteen String fields. The outer class only
 * stores and returns the DataEntity. Every DataEntity setter returns void except setBonus_amount,
 * which returns the entity so that calls can be chained.
 */
package com.sylevo.cp365.caibodata;

public class HorseBetDetails {

    private String code;
    /**
     * Null until setData runs, so getData() must be checked before any field is read through it.
     */
    private DataEntity data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataEntity {

        private String amount;
        /**
         * Text with no parsing helper, so a caller that needs a number must parse it and handle
         * null itself.
         */
        private String multiple;
        private String betting_number;
        private String issue;
        private String play_type_code;
        private String lottery_number;
        /**
         * bonus_status and play_type_code each have a matching *_explain field. Each pair is set
         * independently, and nothing keeps the two in step.
         */
        private String bonus_status;
        private String bonus_amount;
        private String bonus_status_explain;
        private String note;
        private String title;
        private String play_type_code_explain;
        private String create_time;

        public String getAmount() {
            return amount;
        }

        public String getBetting_number() {
            return betting_number;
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

        public String getLottery_number() {
            return lottery_number;
        }

        public String getMultiple() {
            return multiple;
        }

        public String getNote() {
            return note;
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

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBetting_number(String betting_number) {
            this.betting_number = betting_number;
        }

        /**
         * Returns this, so a call such as setBonus_amount("0").setNote("x") compiles. Every other
         * setter returns void, so only further setBonus_amount calls can continue a chain, and any
         * other setter ends it.
         */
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

        public void setLottery_number(String lottery_number) {
            this.lottery_number = lottery_number;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public void setNote(String note) {
            this.note = note;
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
    }
}
