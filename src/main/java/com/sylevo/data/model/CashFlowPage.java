package com.sylevo.data.model;

import java.io.Serializable;

/**
 * A page of account cash flow, as rows of the flow list.
 */
public class CashFlowPage {

    /**
     * One row of the flow list. A title row starts a new year and uses only createTime
     * ("yyyy-MM-dd HH:mm:ss").
     */
    public static class CashFlowEntry implements Serializable {
        public String createTime;
        private boolean title;

        public boolean isTitle() {
            return title;
        }

        public void setTitle(boolean title) {
            this.title = title;
        }
    }
}
