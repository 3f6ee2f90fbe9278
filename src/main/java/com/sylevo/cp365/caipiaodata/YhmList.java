package com.sylevo.cp365.caipiaodata;

/**
 * Coupons (youhuima) of the user; callers use the coupon entry only.
 */
public class YhmList {

    /**
     * One coupon; info is its description line.
     */
    public static class YouHuiMaListBean {
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
