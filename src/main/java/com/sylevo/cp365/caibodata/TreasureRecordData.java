/*
 * Lists the treasure draws the user joined, one TreasureRecord per draw, each with its issue,
 * product, part counts and several times. lottery_time is the only mutable field, so a caller can
 * update it in place on each tick while the other values stay as received.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Treasure draws the user joined.
 */
public class TreasureRecordData extends BaseStatus {
    private List<TreasureRecord> data;

    public List<TreasureRecord> getData() {
        return data;
    }

    /**
     * issue_status "1" while the draw counts down to lottery_time, which the screen ticks down.
     */
    public static class TreasureRecord {
        private String issue;
        private String issue_status;
        private String product_no;
        private String product_name;
        private String product_pic;
        private String product_type;
        /**
         * total_number and surplus_number are both text. Once both are parsed, the parts already
         * taken are total minus surplus; for example, 100 and 30 give 70.
         */
        private String total_number;
        private String surplus_number;
        private String participation_time;
        private String sys_time;
        private String bonus_status;
        private String lottery_time;

        public String getIssue() {
            return issue;
        }

        public String getIssue_status() {
            return issue_status;
        }

        public String getProduct_no() {
            return product_no;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_pic() {
            return product_pic;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getTotal_number() {
            return total_number;
        }

        public String getSurplus_number() {
            return surplus_number;
        }

        public String getParticipation_time() {
            return participation_time;
        }

        public String getSys_time() {
            return sys_time;
        }

        public String getBonus_status() {
            return bonus_status;
        }

        public String getLottery_time() {
            return lottery_time;
        }

        /**
         * Accepts any string; nothing here checks its format or whether it agrees with
         * issue_status.
         */
        public void setLottery_time(String lottery_time) {
            this.lottery_time = lottery_time;
        }
    }
}
