/*
 * Gson fills this from the JSON reply of ExpertHttpClient.getUserMoney by field name. The result
 * code and description sit beside a nested entity holding only the balance.
 */
package com.valrovo.expert.data;

/**
 * The logged-in user's spendable balance in yuan, as a string.
 */
public class UserMoney {

    private String resultCode;
    private String resultDesc;
    private ResultEntity result;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String userValidFee;

        public String getUserValidFee() {
            return userValidFee;
        }
    }
}
