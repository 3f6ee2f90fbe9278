/*
 * Holds the user's live account under data as read-only strings; data stays null until filled.
 */
package com.sylevo.cp365.caibodata;

/**
 * Live/IM account of the user: identifier and its signature.
 */
public class LiveAccountData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String identifier;
        /**
         * Read as a plain string, with no format check here.
         */
        private String sig;

        public String getIdentifier() {
            return identifier;
        }

        public String getSig() {
            return sig;
        }
    }
}
