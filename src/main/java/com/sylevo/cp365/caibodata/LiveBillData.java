package com.sylevo.cp365.caibodata;

/**
 * Gifts and bets of the user's live room: count of gifts, their gold (sum) and bet gold (amount).
 */
public class LiveBillData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count;
        private String sum;
        private String amount;

        public String getCount() {
            return count;
        }

        public String getSum() {
            return sum;
        }

        public String getAmount() {
            return amount;
        }
    }
}
