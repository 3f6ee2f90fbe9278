package com.sylevo.cp365.caibodata;

/**
 * Draw-notice push switches, "1" for on, one per lottery.
 */
public class PushSyncData {
    public String zj;
    public String ssqkj;
    public String sdkj;
    public String qlckj;
    public String qxckj;
    public String pskj;
    public String dltkj;
    public String zckj;
    public String eekj;
    public String lcbqckj;
    public String scjqkj;
}
