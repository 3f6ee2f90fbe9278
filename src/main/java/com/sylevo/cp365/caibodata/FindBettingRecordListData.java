/*
 * Lists the user's two-option bet records, one row each with order id, title, stake, creation time
 * and bonus state; the same agint_order_id field also appears in FindBettingRecordDetailData.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Records of two-option bets.
 */
public class FindBettingRecordListData extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String agint_order_id;
        private String title;
        private String amount;
        private String createTime;
        /**
         * Text here, while FindBettingRecordDetailData holds bonusStatus as an int; convert before
         * comparing the two.
         */
        private String bonusStatus;
        private String bonusAmount;

        public String getAgint_order_id() {
            return agint_order_id;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBonusStatus() {
            return bonusStatus;
        }

        public String getBonusAmount() {
            return bonusAmount;
        }
    }
}
