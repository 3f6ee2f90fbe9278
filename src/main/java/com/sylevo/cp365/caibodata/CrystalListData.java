/*
 * Wraps the crystal packages for sale in a data object whose crystal list holds one entry per
 * package; price and crystal count both come as text, so a caller that does arithmetic must parse
 * them first.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Crystal packages on sale.
 */
public class CrystalListData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null when no packages arrive; callers must check before iterating.
         */
        private List<CrystalListBean> crystal;

        public List<CrystalListBean> getCrystal() {
            return crystal;
        }
    }

    /**
     * payAmount is the price in yuan, crystal the crystals given.
     */
    public static class CrystalListBean {
        private String payAmount;
        private String crystal;
        private String imge;

        public String getPayAmount() {
            return payAmount;
        }

        public String getCrystal() {
            return crystal;
        }

        public String getImge() {
            return imge;
        }
    }
}
