package com.sylevo.cp365.caibodata;

/**
 * Reply to a guess bet; data names the created order.
 */
public class FootballGameBetData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String agint_order_id;

        public String getAgint_order_id() {
            return agint_order_id;
        }
    }
}
