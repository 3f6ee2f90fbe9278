/*
 * Holds one two-option bet record in a single data object: the order id, title, stake, the user's
 * pick beside both option names, the draw result and the bonus. Only bonusStatus is an int; every
 * other field is text returned unchanged.
 */
package com.sylevo.cp365.caibodata;

/**
 * One record of a two-option bet.
 */
public class FindBettingRecordDetailData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String agint_order_id;
        private String title;
        private String codeType;
        private String amount;
        private String mySelect;
        private String optionA;
        private String optionB;
        private String awardresult;
        /**
         * An int, so a missing value reads as 0, the same as an explicit 0.
         */
        private int bonusStatus;
        private String bonusAmount;

        public String getAgint_order_id() {
            return agint_order_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCodeType() {
            return codeType;
        }

        public String getAmount() {
            return amount;
        }

        public String getMySelect() {
            return mySelect;
        }

        public String getOptionA() {
            return optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public String getAwardresult() {
            return awardresult;
        }

        public int getBonusStatus() {
            return bonusStatus;
        }

        public String getBonusAmount() {
            return bonusAmount;
        }
    }
}
