/*
 * Lists the user's guess orders; a list screen may also insert title rows built from the same
 * class, marked by isTitle and holding a date in title and a weekday in week.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Guess orders of the user.
 */
public class FootballGameRecordData extends BaseStatus {
    private List<RecordBean> data;

    public List<RecordBean> getData() {
        return data;
    }

    /**
     * isTitle and week are view state: a title row carries a date in title and its weekday.
     */
    public static class RecordBean {
        /**
         * Public and false by default, so every received row is an ordinary order until a screen
         * sets it.
         */
        public boolean isTitle;
        public String week;
        private String agint_order_id;
        private String title;
        private String amount;
        private String create_time;
        private String bonus_amount;
        private String bonus_status;
        private String bonus_status_explain;

        public String getAgint_order_id() {
            return agint_order_id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Lets a title row keep its date text in the same field that ordinary rows use for their
         * order title.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreate_time() {
            return create_time;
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
    }
}
