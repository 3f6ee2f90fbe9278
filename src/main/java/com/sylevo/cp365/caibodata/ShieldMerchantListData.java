/*
 * Holds the merchants the user has shielded. The class does not extend BaseStatus, so its success
 * flag is read from its own status field rather than from an inherited code.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Merchants the user shielded. Its success flag is in status ("0000").
 */
public class ShieldMerchantListData {
    private String status;
    private List<MerchantData> shieldList;

    public String getStatus() {
        return status;
    }

    public List<MerchantData> getShieldList() {
        return shieldList;
    }

    public static class MerchantData {
        private String musername;
        private String merchant_name;
        /**
         * avgscore is a primitive double, so a row whose score was never set reads as 0.0 rather
         * than null.
         */
        private double avgscore;

        public String getMusername() {
            return musername;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public double getAvgscore() {
            return avgscore;
        }
    }
}
