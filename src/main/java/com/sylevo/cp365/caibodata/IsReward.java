/*
 * Holds a code, a message and reward_type on the outer class, with is_reward and reward_amount one
 * level down in a DataBean.
 */
package com.sylevo.cp365.caibodata;

public class IsReward {

    private String code;
    /**
     * Null until setData runs, so getData().getIs_reward() throws NullPointerException on an
     * object whose data was never set.
     */
    private DataBean data;
    private String message;
    /**
     * Sits on the outer class rather than in DataBean, so it can be read even when data is null.
     */
    private String reward_type;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public static class DataBean {

        /**
         * is_reward is a String, not a boolean. Both fields here are left for the caller to
         * compare or parse.
         */
        private String is_reward;
        private String reward_amount;

        public String getIs_reward() {
            return is_reward;
        }

        public String getReward_amount() {
            return reward_amount;
        }

        public void setIs_reward(String is_reward) {
            this.is_reward = is_reward;
        }

        public void setReward_amount(String reward_amount) {
            this.reward_amount = reward_amount;
        }
    }
}
