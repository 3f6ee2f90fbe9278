package com.sylevo.cp365.caibodata;

/**
 * Result of buying a paid live gift (buyPresent); data holds the id of the bought gift order,
 * which is then sent as the gift.
 */
public class BuyPresentData {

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
        private String id;

        public String getId() {
            return id;
        }
    }
}
