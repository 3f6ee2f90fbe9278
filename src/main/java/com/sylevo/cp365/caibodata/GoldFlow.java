/*
 * Holds a code, a message and a list of IntegralListBean entries, each a row of string fields plus
 * a boolean isTitle flag. The outer class and the nested class both implement Serializable, so an
 * instance can go through Java serialization as a whole, provided the List set on it is itself
 * serializable.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class GoldFlow implements Serializable {

    private String code;
    private String message;
    /**
     * Stored by reference as given. A List implementation that is not serializable would make
     * serializing the outer object fail, even though its elements are serializable.
     */
    private List<IntegralListBean> integralList;

    public String getCode() {
        return code;
    }

    public List<IntegralListBean> getIntegralList() {
        return integralList;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIntegralList(List<IntegralListBean> integralList) {
        this.integralList = integralList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Must stay Serializable, because writing a GoldFlow also serializes each list element. An
     * element that is not serializable would make the write throw NotSerializableException.
     */
    public static class IntegralListBean implements Serializable{

        private String goal_amount;
        private String order_id;
        private String create_time;
        private String opt_type2_info;
        private String opt_type3_info;
        private String remark;
        private String after_amount;
        /**
         * Starts false, so an entry reports true from isTitle only after setTitle(true). The
         * accessor pair is named isTitle/setTitle instead of following the field name exactly.
         */
        private boolean isTitle;

        public boolean isTitle() {
            return isTitle;
        }

        public void setTitle(boolean title) {
            isTitle = title;
        }

        public String getAfter_amount() {
            return after_amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getGoal_amount() {
            return goal_amount;
        }

        public String getOpt_type2_info() {
            return opt_type2_info;
        }

        public String getOpt_type3_info() {
            return opt_type3_info;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getRemark() {
            return remark;
        }

        public void setAfter_amount(String after_amount) {
            this.after_amount = after_amount;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setGoal_amount(String goal_amount) {
            this.goal_amount = goal_amount;
        }

        public void setOpt_type2_info(String opt_type2_info) {
            this.opt_type2_info = opt_type2_info;
        }

        public void setOpt_type3_info(String opt_type3_info) {
            this.opt_type3_info = opt_type3_info;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
