package com.sylevo.cp365.caibodata;

/**
 * First-recharge offer of a user (getFirstCharge): whether the user has recharged yet ("0" =
 * never) and the gold given on the first recharge.
 */
public class FirstChargeData {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isRecharged;
        private String goldCount_one;

        public String getIsRecharged() {
            return isRecharged;
        }

        public String getGoldCount_one() {
            return goldCount_one;
        }
    }
}
