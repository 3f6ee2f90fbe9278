package com.sylevo.cp365.caibodata;

/**
 * Reward of a finished mission: goldCount is the gold granted.
 */
public class LiveMissionBean extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goldCount;

        public String getGoldCount() {
            return goldCount;
        }
    }
}
