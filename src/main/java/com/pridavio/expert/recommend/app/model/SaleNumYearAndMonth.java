package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

/**
 * An expert's sales for one month: the number of plans sold and the amount in yuan.
 */
public class SaleNumYearAndMonth implements Serializable {

    private String resultCode;
    private String resultDesc;
    private ResultEntity result = new ResultEntity();

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {
        private int MONTH_ORDER_NUM;
        /**
         * Spelled as the server sends it.
         */
        private double MOTH_AMOUNT;

        public int getMONTH_ORDER_NUM() {
            return MONTH_ORDER_NUM;
        }

        public double getMOTH_AMOUNT() {
            return MOTH_AMOUNT;
        }
    }
}
