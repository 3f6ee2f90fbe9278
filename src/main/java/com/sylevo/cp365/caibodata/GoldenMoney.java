/*
 * Holds a code, a message and one DataEntity with nine amount fields, all stored as Strings. The
 * outer class owns the DataEntity and returns it unchanged. Neither class computes anything, so
 * any totals or comparisons across the amounts are left to the caller.
 */
package com.sylevo.cp365.caibodata;

public class GoldenMoney {

    private String code;
    private String message;
    /**
     * Null until setData runs, so a caller reading an amount through getData() must handle that
     * case first.
     */
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Each amount is text, so adding two of them with + concatenates: "5" + "3" gives "53", not 8.
     * Parse each value before any arithmetic, and expect null for any amount that was never set.
     */
    public static class DataEntity {

        private String gold_amount;
        private String brick_amount;
        private String crystal_amount;
        private String coin_amount;
        private String bonus_amount;
        /**
         * bonus_amount and bonus_extract_amount are separate fields, as are bbwy_amount and
         * bbwy_extract_amount. Setting one field of a pair does not change the other.
         */
        private String bonus_extract_amount;
        private String caijin_amount;
        private String bbwy_amount;
        private String bbwy_extract_amount;

        public void setGold_amount(String gold_amount) {
            this.gold_amount = gold_amount;
        }

        public void setBrick_amount(String brick_amount) {
            this.brick_amount = brick_amount;
        }

        public void setCrystal_amount(String crystal_amount) {
            this.crystal_amount = crystal_amount;
        }

        public void setCoin_amount(String coin_amount) {
            this.coin_amount = coin_amount;
        }

        public void setBonus_amount(String bonus_amount) {
            this.bonus_amount = bonus_amount;
        }

        public void setBonus_extract_amount(String bonus_extract_amount) {
            this.bonus_extract_amount = bonus_extract_amount;
        }

        public void setCaijin_amount(String caijin_amount) {
            this.caijin_amount = caijin_amount;
        }

        public void setBbwy_amount(String bbwy_amount) {
            this.bbwy_amount = bbwy_amount;
        }

        public void setBbwy_extract_amount(String bbwy_extract_amount) {
            this.bbwy_extract_amount = bbwy_extract_amount;
        }

        public String getGold_amount() {
            return gold_amount;
        }

        public String getBrick_amount() {
            return brick_amount;
        }

        public String getCrystal_amount() {
            return crystal_amount;
        }

        public String getCoin_amount() {
            return coin_amount;
        }

        public String getBonus_amount() {
            return bonus_amount;
        }

        public String getBonus_extract_amount() {
            return bonus_extract_amount;
        }

        public String getCaijin_amount() {
            return caijin_amount;
        }

        public String getBbwy_amount() {
            return bbwy_amount;
        }

        public String getBbwy_extract_amount() {
            return bbwy_extract_amount;
        }
    }
}
