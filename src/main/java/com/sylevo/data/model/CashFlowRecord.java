package com.sylevo.data.model;

/**
 * Cash flow records of an account.
 */
public class CashFlowRecord {

    /**
     * One cash flow record. Amounts are decimal strings. direction is "1" for money in and "2"
     * for money out; businessType "20" is a reward, whose amount is in rewardAmount; typeName is
     * the server's name of the kind of flow (for example 购买彩票, 奖金派送, 账户充值, 提现成功).
     */
    public static class CashFlowDetail extends CashFlowPage.CashFlowEntry {
        public String businessType = "";
        public String typeName = "";
        public String amount = "0";
        public String rewardAmount = "0";
        public String balance = "0";
        public String direction = "";
    }
}
