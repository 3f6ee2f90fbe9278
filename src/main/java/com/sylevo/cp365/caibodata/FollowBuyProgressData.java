/*
 * Reports how a followed order is doing: code and msg give the status, and data holds totals for
 * commission, followers and followed amount plus a list with one row per follower. Unlike the
 * replies that extend BaseStatus, this class declares its own code and msg fields and getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Progress of a followed order. Its message key is msg.
 */
public class FollowBuyProgressData {
    private String code;
    private String msg;
    private ProgressData data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ProgressData getData() {
        return data;
    }

    public static class ProgressData {
        /**
         * Order-wide total as text; each ProgressBean carries its own commission_amount, and
         * nothing here sums them to check this total.
         */
        private String commission_amount;
        private String follow_number;
        private String follow_amount;
        private List<ProgressBean> list;

        public String getCommission_amount() {
            return commission_amount;
        }

        public String getFollow_number() {
            return follow_number;
        }

        public String getFollow_amount() {
            return follow_amount;
        }

        public List<ProgressBean> getList() {
            return list;
        }

        /**
         * One follower row: nick_name, curr, commission_amount and rev_time, all returned as
         * received.
         */
        public static class ProgressBean {
            private String nick_name;
            private String curr;
            private String commission_amount;
            private String rev_time;

            public String getNick_name() {
                return nick_name;
            }

            public String getCurr() {
                return curr;
            }

            public String getCommission_amount() {
                return commission_amount;
            }

            public String getRev_time() {
                return rev_time;
            }
        }
    }
}
