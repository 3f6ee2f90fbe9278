/*
 * Holds the details of one reward entry. Unlike most replies in this package, it has a full
 * constructor, so a detail can be built from values already on hand as well as filled from a
 * reply.
 */
package com.sylevo.cp365.caibodata;

/**
 * Detail of one reward entry, from the server or built from a flow entry.
 */
public class RewardDetail extends BaseStatus {
    private String order_id;
    private String goal_amount;
    private String create_time;
    private String opt_type2_info;
    private String remark;

    /**
     * Sets code and message through the inherited setters, then copies the five entry fields as
     * given, with no checks; null values are kept.
     */
    public RewardDetail(String code, String message, String order_id, String goal_amount, String create_time,
                        String opt_type2_info, String remark) {
        setCode(code);
        setMessage(message);
        this.order_id = order_id;
        this.goal_amount = goal_amount;
        this.create_time = create_time;
        this.opt_type2_info = opt_type2_info;
        this.remark = remark;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getGoal_amount() {
        return goal_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOpt_type2_info() {
        return opt_type2_info;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * remark is the only entry field that can change after construction.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
