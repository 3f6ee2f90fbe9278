package com.sylevo.cp365.caibodata;

/**
 * Red packet of a live room: status "1" while counting down (leftSeconds), goldCount when opened.
 */
public class RedPackage extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String leftSeconds;
        private String goldCount;

        public String getStatus() {
            return status;
        }

        public String getLeftSeconds() {
            return leftSeconds;
        }

        public String getGoldCount() {
            return goldCount;
        }
    }
}
