/*
 * Holds the user's balance and profile. It keeps its own code and msg fields rather than extending
 * BaseStatus, so its message is read through getMsg, not getMessage.
 */
package com.sylevo.cp365.caibodata;

/**
 * Balance and profile of the user. Its message key is msg.
 */
public class TreasurePersonCenterData {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nick_name;
        private String head_portrait;
        /**
         * Balances are text, so parse them before comparing or adding; string order differs from
         * numeric order, and "10" sorts before "9".
         */
        private String account_balance;
        private String goal_amount;

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getAccount_balance() {
            return account_balance;
        }

        public String getGoal_amount() {
            return goal_amount;
        }
    }
}
